// Stand-in for the Monkey-X runtime (mojo.audio). There is no sound device here: channels and music
// keep their state only.
package com.RenveRex.BlobBox;

class bb_audio{
	static c_Sound[] g_ChannelSound=new c_Sound[33];
	static float[] g_ChannelRate=new float[33];
	static float[] g_ChannelVolume=new float[33];
	static float[] g_ChannelPan=new float[33];
	static String g_MusicPath="";
	static int g_MusicLoop=0;
	static float g_MusicVolume=1.0f;
	// Null when data/<path> is missing.
	public static c_Sound g_LoadSound(String t_path){
		if(bb_audio.class.getResource("/data/"+t_path)==null){
			return null;
		}
		c_Sound t_sound=new c_Sound();
		t_sound.m_path=t_path;
		return t_sound;
	}
	/**
	 * t_flags is ignored here, whereas in mojo a flag of 1 makes the sound loop.
	 */
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_ChannelSound[t_channel]=t_sound;
		g_ChannelRate[t_channel]=1.0f;
		g_ChannelVolume[t_channel]=1.0f;
		g_ChannelPan[t_channel]=.0f;
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		g_ChannelSound[t_channel]=null;
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_ChannelRate[t_channel]=t_rate;
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_ChannelVolume[t_channel]=t_volume;
		return 0;
	}
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g_ChannelPan[t_channel]=t_pan;
		return 0;
	}
	public static int g_PlayMusic(String t_path,int t_loop){
		g_MusicPath=t_path;
		g_MusicLoop=t_loop;
		return 0;
	}
	public static int g_StopMusic(){
		g_MusicPath="";
		return 0;
	}
	public static int g_SetMusicVolume(float t_volume){
		g_MusicVolume=t_volume;
		return 0;
	}
}
