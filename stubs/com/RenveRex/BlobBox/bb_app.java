// Stand-in for the Monkey-X runtime (mojo.app): device size, update rate, clock and the state file.
package com.RenveRex.BlobBox;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class bb_app{
	static int g_UpdateRate=60;
	static long g_Start=System.currentTimeMillis();
	public static int g_DeviceWidth(){
		return bb_host.g_Width;
	}
	public static int g_DeviceHeight(){
		return bb_host.g_Height;
	}
	public static int g_SetUpdateRate(int t_rate){
		g_UpdateRate=t_rate;
		return 0;
	}
	public static int g_Millisecs(){
		return (int)(System.currentTimeMillis()-g_Start);
	}
	// The state file: the setting "state.file", else .monkeystate in the user's home folder.
	static Path g_StateFile(){
		return Paths.get(System.getProperty("state.file",System.getProperty("user.home")+"/.monkeystate"));
	}
	public static String g_LoadState(){
		try{
			return new String(Files.readAllBytes(g_StateFile()),StandardCharsets.UTF_8);
		}catch(java.io.IOException e){
			return "";
		}
	}
	public static int g_SaveState(String t_state){
		try{
			Files.write(g_StateFile(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(java.io.IOException e){
			bb_std_lang.print("SaveState failed: "+e.getMessage());
		}
		return 0;
	}
}
