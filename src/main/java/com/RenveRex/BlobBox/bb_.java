/*
 * Holds the settings and texts the game reads, plus the entry point: bbMain creates the c_MyApp
 * that the host then finds in bb_host.g_App and starts with OnCreate.
 */
package com.RenveRex.BlobBox;

class bb_{
	static int g_UseHDImages=0;
	static int g_DebugMode=0;
	static int g_isOuya=0;
	static float g_overscan=.0f;
	static int g_J_On_Allow=1;
	static int g_GameNum=17;
	static float g_rawscrw=640.0f;
	static float g_rawscrh=480.0f;
	/**
	 * The game sets this to the device size divided by its scale, so an 800×480 screen gives
	 * 640×384.
	 */
	static float g_jscrw=.0f;
	static float g_jscrh=.0f;
	static int g_iCadeControls=0;
	static int g_HasMusicStream=1;
	static int g_FadeOutStyle=2;
	// Name/description pairs, in wheel order: game types 1, 2 and 3.
	static String[] g_MenuSet=new String[]{"Calm","Slow blobs from level 2","Busy","Quicker blobs from level 2","Frantic","Fast blobs from level 1"};
	// The last line is never shown.
	static String[] g_CreditText=new String[]{"Push the bricks","Lock four onto the lamps","Squash the blobs","Made with Monkey-X","Thanks for playing",""};
	public static int bbMain(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
