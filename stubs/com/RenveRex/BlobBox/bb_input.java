// Stand-in for the Monkey-X runtime (mojo.input): keys by the game's codes, the mouse as touch 0,
// no joypad. The host fills the state from the window's events.
package com.RenveRex.BlobBox;

class bb_input{
	static boolean[] g_Keys=new boolean[256];
	static int[] g_TouchOn=new int[10];
	static float[] g_TouchXs=new float[10];
	static float[] g_TouchYs=new float[10];
	static boolean g_KeyboardOn=false;
	static java.util.ArrayDeque<Integer> g_Chars=new java.util.ArrayDeque<Integer>();
	public static int g_KeyDown(int t_key){
		return t_key>=0 && t_key<256 && g_Keys[t_key] ? 1 : 0;
	}
	public static int g_JoyDown(int t_button,int t_unit){
		return 0;
	}
	public static float g_JoyX(int t_stick,int t_unit){
		return .0f;
	}
	public static float g_JoyY(int t_stick,int t_unit){
		return .0f;
	}
	// The keyboard switch only turns the character queue on and off; g_KeyDown always reads.
	public static int g_EnableKeyboard(){
		g_KeyboardOn=true;
		return 0;
	}
	public static int g_DisableKeyboard(){
		g_KeyboardOn=false;
		g_Chars.clear();
		return 0;
	}
	public static int g_GetChar(){
		Integer t_c=g_Chars.poll();
		return t_c==null ? 0 : t_c;
	}
	public static int g_TouchDown(int t_i){
		return g_TouchOn[t_i];
	}
	public static float g_TouchX(int t_i){
		return g_TouchXs[t_i];
	}
	public static float g_TouchY(int t_i){
		return g_TouchYs[t_i];
	}
}
