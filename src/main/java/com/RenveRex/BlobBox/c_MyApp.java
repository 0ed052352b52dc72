/*
 * Runs a grid game in one application class: a staged asset loader, a wheel-style main menu, play
 * itself, a pause panel, an options panel and a game-over overlay, chosen each tick in p_OnUpdate
 * from m_GameMode and a few overlay flags. Drawing is deferred. p_DrawImg, p_Rect, p_Oval, p_Line,
 * p_Tri and p_Lamp append 15-float entries in game units to m_sprt, p_CLS2D empties that queue,
 * and p_OnRender replays it scaled to the device with overscan offsets. p_OnUpdate maps touches
 * back into the same units, and m_mdis and m_kdis act as touch and key locks: screens set them
 * after acting, and p_OnUpdate clears them once nothing is held. Settings, badges and score tables
 * persist as one "|"-separated string with a checksum per block, while the board, blobs, particles
 * and player live in flat float arrays with ten slots per record.
 */
package com.RenveRex.BlobBox;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_TotalWords=0;
	int m_wlb=0;
	int m_KeyPadMouse=0;
	int m_J_Fullscreen=0;
	int m_FirstLoad_Jingle=0;
	int m_MenuSelect=0;
	float m_MenuScrollAim=.0f;
	/**
	 * Holds "N/A" until p_OnHttpRequestComplete stores the response text. p_GetURL resets it
	 * before each request, and m_GotURL (0, then 1) tells whether the reply has arrived.
	 */
	String m_URLData="N/A";
	c_HttpRequest m_get_req=null;
	int m_GotURL=0;
	/**
	 * Screen selector read by p_OnUpdate: 1 menu, 2 record the last score and return to the menu,
	 * 4 quit prompt, 10 playing, 11 build a new game and switch to 10.
	 */
	int m_GameMode=0;
	int m_J_WW=0;
	int m_J_WH=0;
	float m_J_AX_Level=.0f;
	float m_J_AY_Level=.0f;
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=.0f;
	/**
	 * Image density multiplier (1, 2 or 4) chosen from the device size and applied to loaded image
	 * sizes. m_J_RetinaD is its inverse and brings drawn images back to game units.
	 */
	int m_J_Retina=0;
	float m_J_RetinaD=.0f;
	/**
	 * Images by slot number. m_imgd keeps three ints per slot (width, height, frame count), so
	 * slot i uses m_imgd[i*3] to m_imgd[i*3+2].
	 */
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_J_Loader=0;
	int m_GameType=0;
	/**
	 * Slide-in offset for menu elements. It starts at -32, p_Menu moves it toward 0, and item
	 * positions are shifted by multiples of it.
	 */
	int m_MenuIn=0;
	int m_ToSprites=0;
	/**
	 * m_Paused 1 stops p_Game and shows the pause panel. m_PausedMove is the slide direction (1
	 * in, -1 out) and m_PausedIn the panel's slide position in units.
	 */
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	/**
	 * Badge pop-up slots for p_ShowBadges: m_BadgeGet holds the badge number, and a nonzero
	 * m_BadgeTick counts the ticks the pop-up has been shown.
	 */
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	/**
	 * One flag per badge. p_Save packs them 32 to an int and p_Load unpacks them, so the 256 flags
	 * fill eight saved ints.
	 */
	boolean[] m_Badge=new boolean[256];
	/**
	 * Software button states. A nonzero entry counts as pressed in p_PlayKey for the matching
	 * button code.
	 */
	int[] m_but=new int[20];
	/**
	 * Settings: 5 sound mode (1 or 2 allow effects, 1 or 3 allow music), 6 effect volume step, 7
	 * music volume step, 14 overscan. p_Load raises 10, 11, 12 and 14 to minimum values.
	 */
	int[] m_Set=new int[25];
	/**
	 * Score tables for game type g from 1 to 3: the best ten start at (g-1)*10 and the most recent
	 * ten at (g-1)*10+30.
	 */
	int[] m_High=new int[150];
	/**
	 * Audio channel numbers for p_PlaySFX, filled 0 to 32 by p_OnCreate.
	 */
	int[] m_chan=new int[33];
	/**
	 * Rate tracking: the m_lms fields hold the previous tick's time, m_fpsr and m_fpsu the
	 * instantaneous rates, and the fields ending in a their running averages.
	 */
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	/**
	 * Device pixels per game unit, set in p_OnRender. p_OnUpdate divides touch positions by them.
	 */
	float m_scaleX=.0f;
	float m_scaleY=.0f;
	int m_r=0;
	int m_Orientation=0;
	int m_sprtup=0;
	/**
	 * Draw queue of 15-float entries: 0 type, 1-2 position, 3 rotation, 4-5 scale or size, 6
	 * frame, 7 alpha, 10-12 colour, 13 blend. m_sprtup is the next free index and always a
	 * multiple of 15.
	 */
	float[] m_sprt=new float[37500];
	int m_a=0;
	int m_BankLoader=0;
	c_DataBuffer m_BankFile=null;
	int m_BankLoaded=0;
	int m_e=0;
	int[] m_WordBank=new int[5];
	int m_wlbyte=0;
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	/**
	 * Number of touch points down this tick, summed from m_td in p_OnUpdate.
	 */
	int m_mdAll=0;
	int m_mdAll2=0;
	/**
	 * Per touch point 0 to 9: down state and position in game units, refreshed each update.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	/**
	 * Touch lock. 0 lets screens react to a touch, 1 blocks taps until every touch is released,
	 * and -1 (set while dragging the menu wheel) fails checks written as m_mdis==0 but passes
	 * those written as m_mdis<1. m_kdis is the matching key lock.
	 */
	int m_mdis=0;
	int m_mdel=0;
	int m_kdis=0;
	/**
	 * Overlay flags that p_Menu checks before accepting most input.
	 */
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	/**
	 * Background colour targets and current values. p_DoBG eases each current value toward its
	 * target.
	 */
	float m_bgraim=.0f;
	float m_bggaim=.0f;
	float m_bgbaim=.0f;
	float m_bgr=.0f;
	float m_bgg=.0f;
	float m_bgb=.0f;
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	/**
	 * Current draw state, copied into each queued entry: scale, rotation (stored negated by
	 * p_SetRot), colour from 0 to 255, alpha and blend. p_ResetDraw restores the defaults.
	 */
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	float m_BadgesIn=.0f;
	float m_BarWide=.0f;
	int m_MenuTap=0;
	float m_dx=.0f;
	/**
	 * Which menu area has focus: 0 the options cog, 1 the item wheel, 2 the side bar. The
	 * direction keys for codes 3 and 5 step it within 0 to 2.
	 */
	int m_CogOpt=1;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_LChan=0;
	int m_g=0;
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	/**
	 * Wheel motion. m_MenuAccel is a spin velocity added to m_MenuScrollAim, and m_MenuScroll
	 * follows that aim by one eighth of the gap per tick.
	 */
	float m_MenuAccel=.0f;
	float m_MenuScroll=.0f;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=.0f;
	int m_mcx=0;
	int m_mcy=0;
	int m_d=0;
	int m_u=0;
	float m_cx=.0f;
	float m_cy=.0f;
	float m_dy=.0f;
	int m_q=0;
	/**
	 * Player and play state by slot: 1-2 cell, 3-4 slide offset, 5 animation phase, 7 slide speed,
	 * 8-9 face frame and its timer, 15 path refresh counter, 17-18 death fade and dead flag, 25-26
	 * death spin, 30 ready timer, 31 live blobs, 32 blob limit, 35 locked targets, 36-37 level-end
	 * fall offset and speed, 45 level, 99 spare lives. The menu reuses slots 21 and 22 for key
	 * repeat.
	 */
	float[] m_plr=new float[512];
	int m_BadgeSel=0;
	float m_credscrA=.0f;
	int m_credscrB=0;
	int m_Score=0;
	int m_wr=0;
	int m_lr=0;
	int m_lg=0;
	int m_lb=0;
	/**
	 * Scroll offset subtracted from particle positions. p_Game eases it toward m_aimx and m_aimy
	 * by one eighth per tick.
	 */
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	/**
	 * Movement input built by p_AnalogueControl, each value in -1 to 1. The variants ending in 2
	 * are ramped values built up from held direction keys.
	 */
	float m_ControlX=.0f;
	float m_ControlY=.0f;
	float m_ControlY2=.0f;
	float m_ControlX2=.0f;
	/**
	 * Board cells of ten floats at (y*20+x)*10, for x 0 to 15 and y 0 to 11. Slot 0 is the content
	 * (0 empty, 1-8 coloured crate, 9-64 plain crate), 3-4 slide offsets, 6 path distance, 7 lock
	 * pop scale, 8 locked colour and 9 target mark. Indexes 5000 to 5005 are scratch space for row
	 * and column rotation.
	 */
	float[] m_grid=new float[5000000];
	int m_i=0;
	/**
	 * Up to 51 blobs of ten floats each: 0 state (1 alive, 2 squashed and fading), 1-2 cell, 3-4
	 * slide offset, 5 animation phase, 6 eye frame, 7 scale used for fading in and out, 9 chosen
	 * direction while alive or pending score flag once squashed.
	 */
	float[] m_obj=new float[5100];
	int m_b=0;
	int m_k=0;
	/**
	 * Particle pool of ten floats per slot, slots 0 to m_MostParticles: 0 type (0 free), 1-2
	 * position, 3-4 velocity, 5 angle, 6 spin, 7 life also used as alpha, 8 palette ink, 9 frame
	 * or displayed value.
	 */
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_j=0;
	int m_f=0;
	String m_LastTune="";
	/**
	 * Set to 1 when the game ends. p_OnUpdate then runs p_GameOver, which counts m_Ending up and
	 * returns to the menu. m_EndReason -1 marks a quit from the pause panel.
	 */
	int m_EndofGame=0;
	int m_c=0;
	int m_ShowScore=0;
	int m_PausedMenu=0;
	int m_o=0;
	/**
	 * Pause screen decoration. A point orbits at radius t_fd minus m_PauseWave while a second
	 * orbit of radius m_PauseWave turns m_PausePulse degrees per tick, and m_PauseBit keeps the
	 * point's last 102 positions.
	 */
	float m_PauseRot=.0f;
	float m_PauseRotB=.0f;
	float m_PausePulse=25.0f;
	float m_PauseRotC=.0f;
	float m_PauseWave=25.0f;
	float[] m_PauseBit=new float[512];
	int m_EndReason=0;
	int m_MostStars=100;
	float[] m_Star=new float[5100];
	int m_Ending=0;
	/**
	 * Options panel slide, from 0 closed to 30 open in steps of 3. m_Okdis and m_Omdis are the
	 * panel's own key and touch locks.
	 */
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	int m_OptionsSelect=0;
	int m_ToTileNum=0;
	int m_DPadX=0;
	int m_DPadY=0;
	float m_DPadZ=.0f;
	float m_J_AX=.0f;
	float m_J_AY=.0f;
	float m_J_AXU=.0f;
	float m_J_AYU=.0f;
	int m_w=0;
	/**
	 * Chains to the base initialiser and returns this, so creation reads new
	 * c_MyApp().m_MyApp_new().
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Sends a GET for t_URL with t_Data appended after "?" as given, passing this object as the
	 * completion listener. The reply arrives later through p_OnHttpRequestComplete.
	 */
	public final int p_GetURL(String t_URL,String t_Data){
		m_URLData="N/A";
		m_get_req=new c_HttpRequest().m_HttpRequest_new2("GET",t_URL+"?"+t_Data,this);
		m_get_req.p_Send();
		bb_std_lang.print("Requesting URL");
		// Cleared after sending. It becomes 1 only when the completion callback runs.
		m_GotURL=0;
		return 0;
	}
	/**
	 * Loads image slot t_fi from t_file plus a density suffix (none, -hd or -hd2 for m_J_Retina 1,
	 * 2 or 4) and ".png", with the frame size multiplied by m_J_Retina. For example, "gfx" at
	 * 36x36 with density 2 loads gfx-hd.png with 72x72 frames and records 72, 72 and the frame
	 * count in m_imgd.
	 */
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		// The slot is emptied first, so a load that yields null leaves no old image behind, and
		// p_OnRender skips a null slot.
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		m_imgd[t_fi*3]=m_J_Retina*t_width;
		m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	/**
	 * Loads a 128-frame glyph sheet with 16x16 cells scaled by density, but records t_fw and t_fh
	 * in m_imgd in place of the cell size. p_Text uses those as the character advance and line
	 * height, and m_J_Font remembers which slot holds the font.
	 */
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file=t_file+"-hd";
		}
		if(m_J_Retina==4){
			t_file=t_file+"-hd2";
		}
		t_file=t_file+".png";
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		m_imgd[t_fi*3]=t_fw;
		m_imgd[t_fi*3+1]=t_fh;
		m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	/**
	 * Picks the image density from the device size, reloads the logo and font, and sets m_J_Loader
	 * to 1 so p_OnUpdate runs the staged loader. A 1280x720 device exceeds 1230 in width and gets
	 * density 4, and an 800x480 device gets 2, unless bb_.g_UseHDImages is 0.
	 */
	public final int p_Reload(){
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		m_J_Loader=1;
		return 0;
	}
	// Saved state is "|"-separated: settings, badge bitfields and highscores, each block followed by a checksum
	public final int p_Load(){
		// Each field is trimmed and parsed with Integer.parseInt, which throws on non-numeric
		// text. Blocks are read in order with t_fc as the read cursor, and a block is skipped when
		// too few fields remain for it.
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		int t_fc=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		// More than 25 fields means the 25 settings and their checksum are present. The checksum
		// is the sum of each value times its index: with only m_Set[5]=1 and m_Set[10]=64 it is
		// 5+640=645.
		if(bb_std_lang.length(t_bits)>25){
			int t_fn=0;
			for(t_fn=0;t_fn<=24;t_fn=t_fn+1){
				m_Set[t_fn]=Integer.parseInt(t_bits[t_fn].trim());
				t_sum+=m_Set[t_fn]*t_fn;
			}
			t_fc+=25;
			int t_fv=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv){
				bb_std_lang.print("Settings Loaded");
			}
			// On a mismatch every setting is zeroed and sound mode 5 goes back to 1, its default
			// from p_OnCreate.
			if(t_sum!=t_fv){
				bb_std_lang.print("Settings Checksum Invalid");
				for(t_fn=0;t_fn<=24;t_fn=t_fn+1){
					m_Set[t_fn]=0;
				}
				m_Set[5]=1;
			}
		}
		// These minimums apply whether or not a save was read.
		if(m_Set[10]<64){
			m_Set[10]=64;
		}
		if(m_Set[11]<64){
			m_Set[11]=64;
		}
		if(m_Set[12]<8){
			m_Set[12]=10;
		}
		if(m_Set[14]<1){
			m_Set[14]=64;
		}
		// Overscan comes from m_Set[14] only when bb_.g_isOuya is 1. Otherwise overscan is forced
		// to 0 and the stored value set to 1.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)(m_Set[14]);
		}
		if(bb_.g_isOuya==0){
			m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// Badge block: eight packed ints and a checksum, needing nine fields from t_fc. Bit b of
		// int w goes to m_Badge[w*32+b], the checksum is the plain sum of the ints, and a mismatch
		// clears all 256 flags.
		if(bb_std_lang.length(t_bits)>t_fc+8){
			t_sum=0;
			int t_fw=0;
			for(t_fw=0;t_fw<=7;t_fw=t_fw+1){
				int t_fv2=Integer.parseInt(t_bits[t_fc+t_fw].trim());
				int t_fb=0;
				for(t_fb=0;t_fb<=31;t_fb=t_fb+1){
					if(((t_fv2 >>> t_fb & 1)!=0)){
						m_Badge[t_fw*32+t_fb]=true;
					}else{
						m_Badge[t_fw*32+t_fb]=false;
					}
				}
				t_sum+=t_fv2;
			}
			t_fc+=8;
			int t_fv3=Integer.parseInt(t_bits[t_fc].trim());
			t_fc+=1;
			if(t_sum==t_fv3){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum!=t_fv3){
				bb_std_lang.print("Badge Checksum Invalid");
				for(t_fw=0;t_fw<=255;t_fw=t_fw+1){
					m_Badge[t_fw]=false;
				}
			}
		}
		// Score blocks, one per game type: ten (best, recent) field pairs and then a checksum, 21
		// fields in all. The sum weights best entry h by h+4 and recent entry h by g+h+3, so for g
		// 0 with best[0]=500 and recent[0]=200 it is 500*4+200*3=2600. A bad sum clears only that
		// game type. Three blocks are read.
		int t_fg=0;
		for(t_fg=0;t_fg<=2;t_fg=t_fg+1){
			if(bb_std_lang.length(t_bits)>t_fc+20){
				t_sum=0;
				int t_fh=0;
				for(t_fh=0;t_fh<=9;t_fh=t_fh+1){
					m_High[t_fg*10+t_fh]=Integer.parseInt(t_bits[t_fh*2+t_fc].trim());
					t_sum+=m_High[t_fg*10+t_fh]*(t_fh+4);
					m_High[t_fg*10+t_fh+30]=Integer.parseInt(t_bits[t_fh*2+t_fc+1].trim());
					t_sum+=m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
				}
				t_fc+=20;
				int t_fv=Integer.parseInt(t_bits[t_fc].trim());
				t_fc+=1;
				if(t_sum!=t_fv){
					for(t_fh=0;t_fh<=9;t_fh=t_fh+1){
						m_High[t_fg*10+t_fh]=0;
						m_High[t_fg*10+t_fh+30]=0;
					}
				}
			}
		}
		bb_std_lang.print("Highscores Loaded");
		return 0;
	}
	/**
	 * Runs once at startup: 60 updates per second, the first menu item selected with the wheel
	 * aimed at it (-32), settings and scores zeroed, then p_Reload starts loading and p_Load
	 * overlays saved data. The resets must come before p_Load, or they would wipe the loaded
	 * values.
	 */
	@Override
	public final int p_OnCreate(){
		m_TotalWords=0;
		m_wlb=0;
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
			m_KeyPadMouse=1;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		m_MenuSelect=1;
		m_MenuScrollAim=(0.0f-(float)(m_MenuSelect*32));
		// Sends a start-up request only when bb_.g_J_On_Allow is 1. Nothing waits for the reply.
		if(bb_.g_J_On_Allow==1){
			p_GetURL("http://studio.example/housecall.php","hello=1&gameID="+String.valueOf(bb_.g_GameNum));
		}
		m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		m_J_WW=bb_app.g_DeviceWidth();
		m_J_WH=bb_app.g_DeviceHeight();
		m_J_AX_Level=0.0f;
		m_J_AY_Level=0.0f;
		p_Reload();
		m_GameType=2;
		m_MenuIn=-32;
		m_ToSprites=50;
		m_Paused=0;
		m_PausedMove=-1;
		m_PausedIn=-64;
		for(m_n=0;m_n<=14;m_n=m_n+1){
			m_BadgeGet[m_n]=0;
			m_BadgeTick[m_n]=0;
		}
		// Only the first 128 badge flags are cleared here. p_Load may set all 256.
		for(m_n=0;m_n<=127;m_n=m_n+1){
			m_Badge[m_n]=false;
		}
		for(m_n=0;m_n<=18;m_n=m_n+1){
			m_but[m_n]=0;
		}
		for(m_n=0;m_n<=24;m_n=m_n+1){
			m_Set[m_n]=0;
		}
		m_Set[5]=1;
		for(m_n=0;m_n<=30;m_n=m_n+1){
			m_High[m_n]=0;
		}
		p_Load();
		// Maps logical channel i to audio channel i. p_PlaySFX uses logical channels 0 to 23.
		for(m_n=0;m_n<=32;m_n=m_n+1){
			m_chan[m_n]=m_n;
		}
		return 0;
	}
	/**
	 * Replays the draw queue built by the last update. It clears the screen with the stored clear
	 * colour, derives one uniform scale from the device size, and maps each entry from game units
	 * to pixels as x*m_scaleX+bb_.g_overscan and y*m_scaleY+t_o2.
	 */
	@Override
	public final int p_OnRender(){
		// The frame rate comes from the gap since the last render, and a zero gap skips the
		// division. The average keeps nine tenths of the old value, so an average of 60 and a new
		// 50 give (540+50)/10=59.
		if(bb_app.g_Millisecs()-m_lmsr>0){
			m_fpsr=(int)((float)(1000)/(float)(bb_app.g_Millisecs()-m_lmsr));
		}
		m_fpsra=(int)((float)(m_fpsra*9+m_fpsr)/10.0f);
		m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(m_J_CLS_R,m_J_CLS_G,m_J_CLS_B);
		bb_graphics.g_SetAlpha(m_J_CLS_A);
		// The clear rectangle overhangs the screen by one pixel on each side.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A size change restarts the staged loader, so images are reloaded at the density for the
		// new size.
		if(m_J_WW!=bb_app.g_DeviceWidth() || m_J_WH!=bb_app.g_DeviceHeight()){
			m_J_Loader=1;
			m_J_WW=bb_app.g_DeviceWidth();
			m_J_WH=bb_app.g_DeviceHeight();
		}
		if(m_J_WW==1920 && m_J_WH!=1080){
		}
		// Portrait screens get 1.5 times fewer pixels per unit, so more game units fit across
		// them.
		float t_multi=1.0f;
		if(bb_app.g_DeviceHeight()>bb_app.g_DeviceWidth()){
			t_multi=1.5f;
		}
		// Scale per axis is usable pixels over the base screen size. The overscan margin is
		// removed from the drawing scale but not from t_rscale, which sets the virtual screen
		// size.
		m_scaleX=(float)(bb_app.g_DeviceWidth())-bb_.g_overscan*2.0f;
		m_scaleX/=(bb_.g_rawscrw*t_multi);
		m_scaleY=(float)(bb_app.g_DeviceHeight())-bb_.g_overscan*2.0f;
		m_scaleY/=(bb_.g_rawscrh*t_multi);
		float t_rscaleX=(float)(bb_app.g_DeviceWidth());
		t_rscaleX/=(bb_.g_rawscrw*t_multi);
		float t_rscaleY=(float)(bb_app.g_DeviceHeight());
		t_rscaleY/=(bb_.g_rawscrh*t_multi);
		m_r=1;
		// When the two scales differ the larger wins and both axes use it. If bb_.g_rawscrw were
		// 480 and bb_.g_rawscrh 320, a 960x800 landscape device would give 2 and 2.5, so 2.5 is
		// used and the virtual screen becomes 384x320 units.
		if(bb_math.g_Abs2(m_scaleY-1.0f)<bb_math.g_Abs2(m_scaleX-1.0f)){
			m_r=2;
		}
		if(m_scaleX>m_scaleY){
			m_r=1;
		}
		if(m_scaleY>m_scaleX){
			m_r=2;
		}
		if(m_r==2){
			m_scaleX=m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		if(m_r==1){
			m_scaleY=m_scaleX;
			bb_.g_jscrw=(float)(bb_app.g_DeviceWidth())/t_rscaleX;
			bb_.g_jscrh=(float)(bb_app.g_DeviceHeight())/t_rscaleX;
		}
		// Orientation 1 is landscape and 0 portrait, judged on the virtual size.
		m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			m_Orientation=0;
		}
		// Vertical overscan offset: the horizontal margin scaled by height over width.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/bb_app.g_DeviceWidth());
		if(m_sprtup>0){
			// Each queued sprite takes 15 floats; negative type codes draw rects, ellipses, lines and triangles
			// Only whole 15-float entries are drawn, so a partial entry at the end of m_sprtup is
			// skipped. m_sprt holds at most 2500 entries.
			for(int t_fn=0;t_fn<=m_sprtup-15;t_fn+=15){
				bb_graphics.g_SetAlpha(m_sprt[t_fn+7]);
				bb_graphics.g_SetColor(m_sprt[t_fn+10],m_sprt[t_fn+11],m_sprt[t_fn+12]);
				if(m_sprt[t_fn]==-3717.0f){
					bb_graphics.g_DrawRect(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
				}else{
					if(m_sprt[t_fn]==-3716.0f){
						bb_graphics.g_DrawEllipse(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX,m_sprt[t_fn+5]*m_scaleY);
					}else{
						if(m_sprt[t_fn]==-3715.0f){
							bb_graphics.g_DrawLine(m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+4]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+5]*m_scaleY+t_o2);
						}else{
							if(m_sprt[t_fn]==-3714.0f){
								bb_graphics.g_DrawPoly(new float[]{m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+3]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+4]*m_scaleY+t_o2,m_sprt[t_fn+5]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+6]*m_scaleY+t_o2});
							}else{
								// Non-negative types are image slots, and an empty slot is
								// skipped. Slot 3 is the rotation passed to DrawImage2, slot 6 the
								// frame, and the scale is multiplied by m_J_RetinaD so
								// higher-density images come out the same size in game units.
								if(m_sprt[t_fn]>-1.0f && m_img[(int)(m_sprt[t_fn])]!=null){
									bb_graphics.g_DrawImage2(m_img[(int)(m_sprt[t_fn])],m_sprt[t_fn+1]*m_scaleX+bb_.g_overscan,m_sprt[t_fn+2]*m_scaleY+t_o2,m_sprt[t_fn+3],m_sprt[t_fn+4]*m_scaleX*m_J_RetinaD,m_sprt[t_fn+5]*m_scaleY*m_J_RetinaD,(int)(m_sprt[t_fn+6]));
								}
							}
						}
					}
				}
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Runs one tick. It reads input, runs only the loader while assets load, otherwise dispatches
	 * on m_GameMode, then queues the options panel, game-over overlay and badge pop-ups after the
	 * screen so they draw over it.
	 */
	@Override
	public final int p_OnUpdate(){
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=(int)((float)(1000)/(float)(bb_app.g_Millisecs()-m_lmsu));
		}
		m_fpsua=(int)((float)(m_fpsua*9+m_fpsu)/10.0f);
		m_lmsu=bb_app.g_Millisecs();
		// Touches in game units: the inverse of p_OnRender's mapping.
		float t_o2=bb_.g_overscan*((float)(bb_app.g_DeviceHeight())/bb_app.g_DeviceWidth());
		m_mdAll=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			m_td[t_fn]=bb_input.g_TouchDown(t_fn);
			m_tx[t_fn]=(int)((bb_input.g_TouchX(t_fn)-bb_.g_overscan)/m_scaleX);
			m_ty[t_fn]=(int)((bb_input.g_TouchY(t_fn)-t_o2)/m_scaleY);
			m_mdAll+=m_td[t_fn];
		}
		m_mx=m_tx[0];
		m_my=m_ty[0];
		// The input locks are released only once nothing is held.
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// While m_J_Loader is nonzero, each tick runs one loader stage and nothing else.
		if(m_J_Loader>0){
			p_Loader();
			return 0;
		}
		// 11 before 10 and 2 before 1, so the new mode draws in the same tick.
		if(m_GameMode==11){
			p_LoadGame();
		}
		if(m_GameMode==10){
			if(m_Paused!=1){
				p_Game();
			}
			p_InGame();
		}
		if(m_GameMode==2){
			p_LoadMenu();
			m_GameMode=1;
		}
		if(m_GameMode==1){
			// The side bar widens over the screen while the credits are on.
			float t_aim=.0f;
			if(m_BadgesOn==1){
				t_aim=bb_.g_jscrw-140.0f;
			}
			m_BadgesIn-=(m_BadgesIn-t_aim)/8.0f;
			p_Menu();
		}
		if(m_GameMode==4){
			p_OuyaQuit();
		}
		// The options panel slides in or out by 3 per tick, so it takes 10 ticks to open fully.
		if(m_OptionsOn==1 && m_OptionsIn<30){
			m_OptionsIn+=3;
		}
		if(m_OptionsOn==0 && m_OptionsIn>0){
			m_OptionsIn-=3;
		}
		if(m_OptionsIn>0){
			p_OptionBox();
		}
		// The game-over overlay runs while a game is ending and keeps running in the menu until
		// m_Ending counts down to 0.
		if(m_Ending>0 || m_GameMode==10 && m_EndofGame==1){
			p_GameOver();
		}
		p_ShowBadges();
		return 0;
	}
	/**
	 * Completion callback for p_GetURL: stores the whole response text and flags it as received.
	 */
	@Override
	public final int p_OnHttpRequestComplete(c_HttpRequest t_req){
		m_URLData=t_req.p_ResponseText();
		m_GotURL=1;
		bb_std_lang.print(m_URLData);
		return 0;
	}
	/**
	 * Switches the alternative keyboard control mode. 1 enables keyboard input, sets
	 * bb_.g_iCadeControls and drains queued characters; 0 disables keyboard input and releases
	 * software buttons 0 to 18. While the flag is set, p_PlayKey accepts a narrower set of keys
	 * per button.
	 */
	public final int p_iCade(int t_fn){
		int t_fr=0;
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// drain any pending characters from the keyboard buffer
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			for(t_fr=0;t_fr<=18;t_fr=t_fr+1){
				m_but[t_fr]=0;
			}
		}
		return 0;
	}
	public final int p_BankLoad(){
		return 0;
	}
	/**
	 * Writes everything in the format p_Load reads: 25 settings and a checksum, eight packed badge
	 * ints and their sum, then per game type ten (best, recent) pairs and a weighted checksum.
	 * Eight score blocks are written, reaching index 109 of m_High.
	 */
	public final int p_Save(){
		String t_out="";
		int t_sum=0;
		for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
			t_out+=String.valueOf(m_Set[t_fn])+"|";
			t_sum+=m_Set[t_fn]*t_fn;
		}
		t_out+=String.valueOf(t_sum)+"|";
		t_sum=0;
		// badges are packed 32 per integer
		for(int t_fw=0;t_fw<=7;t_fw=t_fw+1){
			int t_fv=0;
			int t_fb=0;
			for(t_fb=0;t_fb<=31;t_fb=t_fb+1){
				// Bit 31 makes the packed int negative. String.valueOf writes the sign and
				// Integer.parseInt reads it back, so all 32 flags round-trip.
				t_fv+=((m_Badge[t_fw*32+t_fb] ? 1 : 0)<<t_fb);
			}
			t_out+=String.valueOf(t_fv)+"|";
			t_sum+=t_fv;
		}
		t_out+=String.valueOf(t_sum)+"|";
		t_sum=0;
		// A string stack collects the score fields and joins them once at the end.
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		int t_fh=0;
		for(int t_fg=0;t_fg<=7;t_fg=t_fg+1){
			for(t_fh=0;t_fh<=9;t_fh=t_fh+1){
				t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fg*10+t_fh]*(t_fh+4);
				t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh+30]));
				t_buf.p_Push7("|");
				t_sum+=m_High[t_fg*10+t_fh+30]*(t_fg+t_fh+3);
			}
			t_buf.p_Push7(String.valueOf(t_sum));
			t_buf.p_Push7("|");
			t_sum=0;
		}
		String t_result=t_buf.p_Join("");
		t_out+=t_result;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	/**
	 * On suspend, alternative keyboard mode is turned off and a game in progress is frozen with
	 * the pause panel fully open. m_PausedIn at half the screen height shows the panel without
	 * sliding. Updates then drop to 5 per second and everything is saved.
	 */
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	/**
	 * Restores 60 updates per second. A game in progress stays paused with the panel open, so play
	 * continues only when the player resumes it.
	 */
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	/**
	 * Returns the axis of stick t_fStick on controller t_fController, or 0 for a negative
	 * controller index, which means keyboard and touch only.
	 */
	public final float p_StickY(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyY(t_fStick,t_fController);
		}
		return .0f;
	}
	public final float p_StickX(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyX(t_fStick,t_fController);
		}
		return .0f;
	}
	/**
	 * Returns 1 while logical button t_fn is held, else 0. Codes 0 and 8 pair with stick up and
	 * down, 3 and 5 with stick left and right, 10 to 15 are action buttons, and 98 and 99 are the
	 * codes used to leave menus and pause. Controller -1 checks only the keyboard and m_but. A
	 * controller of 0 or more also checks that pad's buttons and, when t_fAllowStick is 1, its
	 * first stick past 0.4. Unlisted codes give 0.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		if(t_fController>-1){
			// Normal mode accepts two keyboard keys per direction and several keys per action. The
			// bb_.g_iCadeControls branch below accepts a smaller set.
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
						return 1;
					}
					return 0;
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
							return 1;
						}
						return 0;
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
								return 1;
							}
							return 0;
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
									return 1;
								}
								return 0;
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										return 1;
									}
									return 0;
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											return 1;
										}
										return 0;
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												return 1;
											}
											return 0;
										}else{
											if(t_fn==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													return 1;
												}
												return 0;
											}else{
												if(t_fn==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														return 1;
													}
													return 0;
												}else{
													if(t_fn==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															return 1;
														}
														return 0;
													}else{
														if(t_fn==98){
															if(bb_.g_isOuya==0){
																// Code 98 differs from 99 only when bb_.g_isOuya is
																// 1, where joystick button 7 does not count for 98.
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	return 1;
																}
																return 0;
															}else{
																if(bb_.g_isOuya==1){
																	if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0){
																		return 1;
																	}
																	return 0;
																}
															}
														}else{
															if(t_fn==99){
																if(bb_.g_isOuya==0){
																	if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																		return 1;
																	}
																	return 0;
																}else{
																	if(bb_.g_isOuya==1){
																		if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0){
																			return 1;
																		}
																		return 0;
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// With bb_.g_iCadeControls set, each direction uses a single keyboard key and fewer
			// action keys apply.
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
						return 1;
					}
					return 0;
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
							return 1;
						}
						return 0;
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
								return 1;
							}
							return 0;
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
									return 1;
								}
								return 0;
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										return 1;
									}
									return 0;
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											return 1;
										}
										return 0;
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												return 1;
											}
											return 0;
										}else{
											if(t_fn==13){
												if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													return 1;
												}
												return 0;
											}else{
												if(t_fn==14){
													if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														return 1;
													}
													return 0;
												}else{
													if(t_fn==15){
														if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															return 1;
														}
														return 0;
													}else{
														if(t_fn==99){
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																return 1;
															}
															return 0;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Keyboard-only lookup for controller -1. When bb_.g_isOuya is 1, code 99 is just
		// m_but[19].
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						return 1;
					}
					return 0;
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
							return 1;
						}
						return 0;
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
								return 1;
							}
							return 0;
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
									return 1;
								}
								return 0;
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										return 1;
									}
									return 0;
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											return 1;
										}
										return 0;
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												return 1;
											}
											return 0;
										}else{
											if(t_fn==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
													return 1;
												}
												return 0;
											}else{
												if(t_fn==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
														return 1;
													}
													return 0;
												}else{
													if(t_fn==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
															return 1;
														}
														return 0;
													}else{
														if(t_fn==99){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	return 1;
																}
																return 0;
															}else{
																if(bb_.g_isOuya==1){
																	return m_but[19];
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				if(t_fn==0){
					if(bb_input.g_KeyDown(38)==0 && m_but[0]==0){
						return 0;
					}
					return 1;
				}else{
					if(t_fn==3){
						if(bb_input.g_KeyDown(37)==0 && m_but[3]==0){
							return 0;
						}
						return 1;
					}else{
						if(t_fn==5){
							if(bb_input.g_KeyDown(39)==0 && m_but[5]==0){
								return 0;
							}
							return 1;
						}else{
							if(t_fn==8){
								if(bb_input.g_KeyDown(40)==0 && m_but[8]==0){
									return 0;
								}
								return 1;
							}else{
								if(t_fn==10){
									if(bb_input.g_KeyDown(32)==0 && bb_input.g_KeyDown(13)==0 && m_but[10]==0){
										return 0;
									}
									return 1;
								}else{
									if(t_fn==11){
										if(bb_input.g_KeyDown(17)==0 && m_but[11]==0){
											return 0;
										}
										return 1;
									}else{
										if(t_fn==12){
											if(bb_input.g_KeyDown(16)==0 && m_but[12]==0){
												return 0;
											}
											return 1;
										}else{
											if(t_fn==13){
												return m_but[13];
											}else{
												if(t_fn==14){
													return m_but[14];
												}else{
													if(t_fn==15){
														return m_but[15];
													}else{
														if(t_fn==99){
															if(bb_input.g_KeyDown(27)==0 && bb_input.g_KeyDown(46)==0 && bb_input.g_KeyDown(8)==0 && m_but[16]==0 && m_but[17]==0 && m_but[19]==0){
																return 0;
															}
															return 1;
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Sums p_PlayKey over controllers 0 to 3, so the result is a count rather than a flag. A held
	 * keyboard key or m_but entry is seen by every controller index and gives 4, while one pad
	 * button gives 1. Callers only compare the result with 0.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Restores the default draw state: unit scale, no rotation, opaque white, blend 1. Every
	 * queued entry copies the current state, so screens call this between groups of sprites.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	/**
	 * Starts a new frame. It sets the clip to the whole virtual screen, stores the clear colour
	 * for p_OnRender unless t_fr is -3717 or less, resets the draw state and empties the queue.
	 * Anything queued earlier in the same tick is discarded, so each screen calls this, directly
	 * or through p_DoBG, before drawing.
	 */
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=.0f;
		m_J_ClipB=.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		// -3717 marks "keep the current clear colour"
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * Eases the background toward the given targets and starts the frame with it through p_CLS2D.
	 * Alpha -123 means 1, and other values are clamped to 0..1. p_Game passes 256-379, which is
	 * -123, so its background is opaque.
	 */
	public final int p_DoBG(int t_fr,int t_fg,int t_fb,float t_fa){
		// -123 marks "keep the current target"
		if(t_fr>-123){
			m_bgraim=(float)t_fr;
		}
		if(t_fg>-123){
			m_bggaim=(float)t_fg;
		}
		if(t_fb>-123){
			m_bgbaim=(float)t_fb;
		}
		// Each call moves the colour one eighth of the way toward its target. Starting at 0 with
		// target 80, it goes 10, then 18.75, then 26.4.
		m_bgr-=(m_bgr-m_bgraim)/8.0f;
		m_bgg-=(m_bgg-m_bggaim)/8.0f;
		m_bgb-=(m_bgb-m_bgbaim)/8.0f;
		if(t_fa==-123.0f){
			t_fa=1.0f;
		}
		if(t_fa<.0f){
			t_fa=.0f;
		}
		if(t_fa>1.0f){
			t_fa=1.0f;
		}
		p_CLS2D(m_bgr,m_bgg,m_bgb,t_fa);
		return 0;
	}
	/**
	 * Sets a uniform scale of t_fx, or a separate vertical scale when t_fy is above -3717.
	 */
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f){
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	public final int p_Alpha(float t_fa){
		m_J_A=t_fa;
		return 0;
	}

	//**************************************************************************
	//**************************************************************************

	//Queue an image for drawing
	public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff){
		// 37485 is 37500 minus one 15-float entry, so the entry always fits, and further draws are
		// dropped once the queue is full.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=t_fi;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	
	//Set Colour (alpha is left unchanged when -3717 or lower)
	public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa){
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if (t_fa>-3717.0F){m_J_A=t_fa;}
		return 0;
	}
	
	//Draw Rect
	public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh){
		// Rectangles keep width and height in slots 4 and 5, scaled to pixels at render time.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3717;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	
	//Mouse In ? (rectangle check)
	public final int p_MouseIn(float t_fx, float t_fy, float t_fw, float t_fh){
		int t_fo=0;
		// Any held touch point counts. The bounds are strict, so a touch exactly on an edge
		// misses.
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				if(m_tx[t_fn]>t_fx && m_ty[t_fn]>t_fy && m_tx[t_fn]<t_fx+t_fw && m_ty[t_fn]<t_fy+t_fh){
					t_fo=1;
				}
			}
		}
		return t_fo;
	}

	//Play SFX
	public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan){
		// Sound mode 1 or 2 allows effects, and an empty sound slot is ignored. Volume step
		// m_Set[6] gives 0 full, 1 three quarters, 2 0.4, and 3 silent.
		if(m_Set[5]==1 || m_Set[5]==2){
			if(m_sfx[t_fs]!=null){
				//Set SFX Volume based on User Preference
				float t_volmult=1.0F;
				int t_sfxmode=m_Set[6];
				if(t_sfxmode==1){
					t_volmult=0.75F;
				}else if(t_sfxmode==2){
					t_volmult=0.4F;
				}else if(t_sfxmode==3){
					return 0;
				}

				//Set Last Channel
				m_LChan=(m_LChan+1) % 24;
				if(m_LChan<0){m_LChan=0;}
				if(m_LChan>31){m_LChan=0;}
				//Play SFX
				bb_audio.g_StopChannel(m_chan[m_LChan]);
				bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
				bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
				bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol*t_volmult);
				bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
			}
		}
		return 0;
	}
	
	//Mouse In, Centered
	public final int p_MouseIn_Centered(float t_fx, float t_fy, float t_fw, float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				// The box is centred on (t_fx, t_fy) with full size t_fw by t_fh.
				if(m_tx[t_fn]>t_fx-t_fw*0.5F && m_ty[t_fn]>t_fy-t_fh*0.5F && m_tx[t_fn]<t_fw*0.5F+t_fx && m_ty[t_fn]<t_fh*0.5F+t_fy){
					t_fo=1;
				}
			}
		}
		return t_fo;
	}


	//Pad a number to a set length with a repeated string
	public final String p_rstr(int t_fn, int t_fd, String t_ftxt){
		// Builds t_fd+1 copies of the pad text, appends the number and keeps the last t_fd
		// characters, so p_rstr(42,8,"0") gives "00000042". A number longer than t_fd keeps only
		// its trailing digits.
		String t_fout=t_ftxt;
		for(int t_fm=1;t_fm<=t_fd;t_fm=t_fm+1){
			t_fout=t_fout+t_ftxt;
		}
		t_fout=t_fout+String.valueOf(t_fn);

		return bb_std_lang.slice(t_fout,-t_fd);
	}

	//Advanced Text Method
	public final int p_Text(float t_fx, float t_fy, 
							String t_ftxt, 
							float t_fc, float t_fcy, 
							int t_plusfont){
		// The leading space moves the text one advance right. It is measured and advanced over but
		// never drawn, because glyph 0 is skipped.
		String s=" "+t_ftxt;
		int t_fv;
		float t_fw;
		int t_fl=0; //Number of lines (\n)
		int t_fwt=0; //Total Pixel Width
		//Group Up Text
		for(int t_fn=0;t_fn<=s.length()-2;t_fn=t_fn+1){
			t_fv=s.charAt(t_fn)-32;
			t_fw=0;
			if(t_fv==140){
				t_fn=t_fn+1;
				t_fw=2.0F;
			}
			if(t_fv==77 || t_fv==87){t_fw=+2.0F;}
			if(t_fv==45 || t_fv==55){t_fw=+1.0F;}
			if(t_fv==70 || t_fv==73 || t_fv==76){t_fw=-3.0F;}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){t_fw=-1.0F;}
			t_fwt+=(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X;
		}

		//End Group up Text
		float t_fspan=t_fcy-1.0F;//-1,0 and +1
		// Anchor: t_fc 0 starts at t_fx, 1 centres and 2 right-aligns along the rotated baseline.
		// t_fcy 1 keeps t_fy, 0 moves down half a line and 2 up half a line. With no rotation and
		// a width of 70, t_fc 1 starts at t_fx-35.
		float t_fstartx=t_fx+(float)Math.sin((-m_J_Rot-90.0F)*bb_std_lang.D2R)*t_fwt*(t_fc/2.0F);
		float t_fstarty=t_fy-(float)Math.cos((-m_J_Rot-90.0F)*bb_std_lang.D2R)*t_fwt*(t_fc/2.0F);
		float t_fcurx=t_fstartx+(float)Math.sin((-m_J_Rot)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_fspan/2.0F);
		float t_fcury=t_fstarty-(float)Math.cos((-m_J_Rot)*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_fspan/2.0F);
		//Original New Line X/Y
		float t_fsx=t_fcurx;
		float t_fsy=t_fcury;
		for(int t_fn=0;t_fn<=s.length()-1;t_fn=t_fn+1){
			t_fv=s.charAt(t_fn)-32;
			t_fw=0;
			if(t_fv==140){
				t_fn=t_fn+1;
				t_fw=4.0F;
				t_fv=s.charAt(t_fn);
				int t_fcode = t_fv;
				if (t_fcode == 74)
				{
				  t_fv=96;
				  if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){t_fv=109;}
				} else if (t_fcode == 75)
				{
				  t_fv=97;
				  if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){t_fv=109;}
				}else if (t_fcode == 76)
				{
				  t_fv=98;
				  if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){t_fv=109;}
				}else if (t_fcode == 73)
				{
				  t_fv=99;
				  if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){t_fv=109;}
				}else if (t_fcode == 85)
				{
				  t_fv=100;
				  t_fw=6.0F;
				  if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){t_fv=110;}
				}else if (t_fcode == 79)
				{
				  t_fv=101;
				  t_fw=6.0F;
				  if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){t_fv=110;}
				}else if (t_fcode == 81)
				{
				  t_fv=102;
				}else if (t_fcode == 69)
				{
				  t_fv=103;
				}else if (t_fcode == 70)
				{
				  t_fv=104;
				}else if (t_fcode == 87)
				{
				  t_fv=105;
				  if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){t_fv=104;}
				}else if (t_fcode == 83)
				{
				  t_fv=106;
				  if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){t_fv=104;}
				}else if (t_fcode == 65)
				{
				  t_fv=107;
				  if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){t_fv=104;}
				}else if (t_fcode == 68)
				{
				  t_fv=108;
				  if(bb_app.g_Millisecs() % 500<200 && m_KeyPadMouse==1){t_fv=104;}
				}
				if(m_KeyPadMouse==0){t_fv+=16;}
			}
			if(t_fv==77 || t_fv==87){t_fw=+2.0F;}
			if(t_fv==45 || t_fv==55){t_fw=+1.0F;}
			if(t_fv==70 || t_fv==73 || t_fv==76){t_fw=-3.0F;}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){t_fw=-1.0F;}
			// A literal backslash followed by n starts a new line. The cursor returns to the line
			// start, moves down t_fl line heights, and moves one advance right to match the first
			// line's leading space.
			if(s.charAt(t_fn)=='\\' && t_fn+1<s.length() && s.charAt(t_fn+1)=='n'){
				t_fn=t_fn+1;
				t_fv=-32;
				t_fl=t_fl+1;
				t_fcurx=t_fsx+(float)Math.sin((-m_J_Rot+180.0F)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl)+
				(float)Math.sin((-m_J_Rot+90.0F)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
				t_fcury=t_fsy-(float)Math.cos((-m_J_Rot+180.0F)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl)-
				(float)Math.cos((-m_J_Rot+90.0F)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
			}
			// Only glyphs 1 to 127 are drawn, from the font slot plus t_plusfont. Every character
			// except a line break advances the cursor along the rotated baseline.
			if(t_fv> 0 && t_fv< 128) {p_DrawImg(m_J_Font+t_plusfont,t_fcurx,t_fcury,t_fv);}
			if(t_fv>-32){
				t_fcurx+=(float)Math.sin((-m_J_Rot+90.0F)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
				t_fcury-=(float)Math.cos((-m_J_Rot+90.0F)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
			}
		}
		return 0;
	}
	
	//Set the rotation in degrees
	public final int p_SetRot(float t_fr){
		// Rotation is kept negated. p_Text uses -m_J_Rot to recover the caller's angle.
		m_J_Rot=-t_fr;
		return 0;
	}
	
	//Mouse In based around a circle (centered)
	public final int p_MouseIn_Radius(float t_fx, float t_fy, float t_fw, float t_fh){
		int t_fo=0;
		float t_fhalfw=t_fw/2.0F;
		float t_fhalfh=t_fh/2.0F;
		// The radius is that of the circle through the box corners: 64 by 64 gives a squared
		// radius of 2048, about 45 units.
		float t_fda=t_fhalfw*t_fhalfw+t_fhalfh*t_fhalfh;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				if((m_tx[t_fn]-t_fx)*(m_tx[t_fn]-t_fx)+(m_ty[t_fn]-t_fy)*(m_ty[t_fn]-t_fy)<=t_fda){t_fo=1;}
			}
		}
		return t_fo;
	}

	//Palette
	public final int p_Ink(int t_fn, float t_fd){
		// Palette 1 to 9 picks a base colour, and anything else a dark grey. Each channel is
		// multiplied by t_fd and 255, clamped to 0..255, and stored as the current colour with
		// alpha unchanged. p_Ink(2,1) gives 255, 127.5 and 25.5.
		float t_fr,t_fg,t_fb;
		int t_palette=t_fn;
		if(t_palette==1){
			t_fr=1.0F;
			t_fg=0.1F;
			t_fb=0.1F;
		}else if(t_palette==2){
			t_fr=1.0F;
			t_fg=0.5F;
			t_fb=0.1F;
		}else if(t_palette==3){
			t_fr=1.0F;
			t_fg=1.0F;
			t_fb=0.1F;
		}else if(t_palette==4){
			t_fr=0.1F;
			t_fg=1.0F;
			t_fb=0.1F;
		}else if(t_palette==5){
			t_fr=0.1F;
			t_fg=1.0F;
			t_fb=1.0F;
		}else if(t_palette==6){
			t_fr=0.1F;
			t_fg=0.1F;
			t_fb=1.0F;
		}else if(t_palette==7){
			t_fr=0.5F;
			t_fg=0.1F;
			t_fb=1.0F;
		}else if(t_palette==8){
			t_fr=1.0F;
			t_fg=0.1F;
			t_fb=0.5F;
		}else if(t_palette==9){
			t_fr=1.0F;
			t_fg=1.0F;
			t_fb=1.0F;
		}else{
			t_fr=0.3F;
			t_fg=0.3F;
			t_fb=0.3F;
		}

		t_fr=t_fr*t_fd*255.0F;
		t_fg=t_fg*t_fd*255.0F;
		t_fb=t_fb*t_fd*255.0F;

		if(t_fr<0){t_fr=0;}
		if(t_fr>255){t_fr=255;}
		if(t_fg<0){t_fg=0;}
		if(t_fg>255){t_fg=255;}
		if(t_fb<0){t_fb=0;}
		if(t_fb>255){t_fb=255;}

		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		return 0;
	}

	//Draw Oval
	public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh){
		// Ovals use the rectangle layout with type -3716.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3716;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}


	//Returns Badge Details
	public final String p_BadgeID(int t_fn){
		int t_badge=t_fn;
		// The text has the form "name|detail" for p_BadgeName and p_BadgeDetail to split. Only
		// badge 0 has its own text.
		String t_text="Odd Badge|This badge hasn't been defined!";

		if(t_badge==0){
			t_text="Test Badge|This is a Test Badge which has no purpose.";
		}

		return t_text;
	}

	public final String p_BadgeName(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[0];
	}
	
	public final String p_BadgeDetail(int t_fn){
		return bb_std_lang.split(p_BadgeID(t_fn),"|")[1];
	}
	/**
	 * Runs one menu tick: background, logo, score lists, the item wheel with its options cog, and
	 * the side bar that widens into the credits panel. Touch, drag and key input is gated by
	 * m_mdis, m_kdis and the overlay flags. A chosen action is collected in t_Play and applied
	 * near the end according to m_CogOpt.
	 */
	public final int p_Menu(){
		if(m_MenuSelect>2){
			m_MenuSelect=2;
		}
		float t_fcol=0.0f;
		int t_MenuExit=0;
		int t_topmen=0;
		p_DoBG(20,80,160,-123.0f);
		// The int cast truncates toward zero, so -32+0.25 becomes -31. m_MenuIn therefore rises by
		// one per tick and reaches 0 after 32 ticks.
		if(m_MenuIn<0){
			m_MenuIn=(int)(m_MenuIn+.25f);
		}
		// The side bar is 140 units wide plus the panel slide, which p_OnUpdate eases toward
		// jscrw-140 while the panel is open.
		m_BarWide=140.0f+m_BadgesIn;
		// A back button here calls bb_std_lang.error with an empty message, unless bb_.g_isOuya is
		// 1, where it opens the quit prompt (mode 4) instead.
		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){
			bb_std_lang.error("");
		}
		if(m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){
			m_GameMode=4;
			m_kdis=1;
			m_mdis=1;
		}
		if(m_mdis==0){
			m_MenuTap=0;
		}
		p_ResetDraw();
		p_SetSize(3.0f,-3717.0f);
		p_SetSize(1.5f,-3717.0f);
		p_Alpha(.75f);
		p_SetSize(2.0f,-3717.0f);
		p_Alpha(.5f);
		p_SetSize(1.25f,-3717.0f);
		p_Alpha(1.0f);
		p_DrawImg(98,48.0f+(bb_.g_jscrw-m_BarWide)*0.5f,78.0f+(float)m_MenuIn*12.0f,0.0f);
		p_ResetDraw();
		m_dx=bb_.g_jscrw-m_BarWide-(float)m_MenuIn*8.0f;
		p_SetCol(255.0f,255.0f,255.0f,.2f);
		if(m_CogOpt==2){
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
		}
		p_Rect(m_dx-2.0f,-128.0f,3.0f,bb_.g_jscrh+128.0f);
		p_SetCol(0.0f,0.0f,0.0f,.45f);
		if(m_CogOpt==2){
			p_SetCol(0.0f,0.0f,0.0f,.75f);
		}
		p_Rect(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh+128.0f);
		// The first touch on the side bar only moves focus to it (m_CogOpt 2). A later touch, once
		// the lock clears, opens it through the check below.
		if(p_MouseIn(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh)!=0 && m_CogOpt!=2 && m_mdis==0 && m_kdis==0){
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CogOpt=2;
			m_kdis=1;
			m_mdis=1;
		}
		int t_Play=0;
		p_SetCol(100.0f,255.0f,100.0f,.5f);
		if(m_CogOpt!=1){
			p_SetCol(100.0f,255.0f,100.0f,0.0f);
		}
		p_SetSize(3.0f,3.0f);
		p_DrawImg(97,bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48.0f,3.0f);
		// Tapping the icon at the bottom of the side bar starts the wheel's selected item.
		if(p_MouseIn_Centered(bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48.0f,128.0f,128.0f)!=0 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			t_Play=1;
			m_CogOpt=1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,1.0f,0.0f);
		}
		if(p_MouseIn(m_dx,-128.0f,m_BarWide+32.0f,bb_.g_jscrh)!=0 && m_CogOpt==2 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_CogOpt=2;
			m_kdis=1;
			m_mdis=1;
			t_Play=1;
		}
		// The score lists fit as many lines as the space allows, clamped to 1..10. With jscrh 320
		// and a 10-unit font at scale 1.5, each line takes 15 units and the space is
		// 320-90-160=70, giving 4 lines and the heading "Top 4".
		if(m_GameType>0){
			p_SetCol(255.0f,200.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			m_g=(m_GameType-1)*10;
			m_t=(int)((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
			m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
			m_l=m_s/m_t;
			if(m_l<1){
				m_l=1;
			}
			if(m_l>10){
				m_l=10;
			}
			String t_ftxto="Top "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Highscore";
			}
			m_m=0;
			while(m_m<=m_l-1){
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
				m_m=m_m+1;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<4){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)m_MenuIn*4.0f),60.0f,t_ftxto,0.0f,0.0f,0);
			}
			p_SetCol(200.0f,255.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			// The recent list sits 30 entries after the best list for the same game type.
			m_g+=30;
			t_ftxto="Last "+String.valueOf(m_l);
			if(m_l==1){
				t_ftxto="Last";
			}
			m_m=0;
			while(m_m<=m_l-1){
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
				m_m=m_m+1;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_MenuSelect<4){
				p_Text(20.0f+(bb_.g_jscrw-m_BarWide-(float)m_MenuIn*4.0f),20.0f+bb_.g_jscrh/2.0f,t_ftxto,0.0f,0.0f,0);
			}
		}
		p_ResetDraw();
		// Fling momentum loses a quarter per tick and stops below 1. The scroll then closes one
		// eighth of the remaining gap per tick and snaps when within 0.5.
		if(m_MenuAccel!=0.0f){
			m_MenuScrollAim+=m_MenuAccel;
			m_MenuAccel*=.75f;
			if(bb_math.g_Abs2(m_MenuAccel)<1.0f){
				m_MenuAccel=0.0f;
			}
		}
		if(m_MenuScrollAim!=m_MenuScroll){
			m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8.0f;
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<.5f){
				m_MenuScroll=m_MenuScrollAim;
			}
		}
		m_y=(int)(bb_.g_jscrh-64.0f-(float)m_MenuIn*8.0f);
		m_x=38+m_MenuIn*12;
		if(m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
			p_SetCol(255.0f,255.0f,255.0f,.25f);
			if(m_CogOpt==0){
				p_SetCol(255.0f,255.0f,255.0f,.8f);
			}
			p_SetRot(0.0f);
			p_SetSize(0.5f,-3717.0f);
			p_DrawImg(85,(float)m_x,(float)m_y,1.0f);
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			if(m_CogOpt==0){
				m_CogSpin=(m_CogSpin+.3f)%360.0f;
			}
			p_SetRot(m_CogSpin);
			p_DrawImg(95,(float)m_x,(float)m_y,8.0f);
			p_SetRot(-m_CogSpin*2.0f);
			p_DrawImg(95,(float)m_x,(float)m_y,9.0f);
			p_SetRot(m_CogSpin*4.0f);
			p_DrawImg(95,(float)m_x,(float)m_y,10.0f);
			if(p_MouseIn_Centered((float)m_x,(float)m_y,64.0f,64.0f)!=0 && m_mdis==0 && m_kdis==0 && m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
				m_OptionsOn=1;
				m_mdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_CogOpt=0;
			}
			p_SetCol(255.0f,255.0f,255.0f,.25f);
			if(m_CogOpt==1){
				p_SetCol(255.0f,255.0f,255.0f,.8f);
			}
			p_SetSize(1.5625f,-3717.0f);
			p_SetRot(m_MenuScroll);
			p_DrawImg(85,(float)m_x,(float)m_y,3.0f);
			// m_mcx -1 means no drag is in progress. The first touching tick records the start
			// point.
			if(m_mdAll==0){
				m_mcx=-1;
			}
			// dragging around the wheel spins the menu
			if(p_MouseIn_Centered((float)m_x,(float)m_y,500.0f,500.0f)!=0 && p_MouseIn_Centered((float)m_x,(float)m_y,64.0f,64.0f)==0 && m_mdis<1){
				if(m_mcx==-1){
					m_mcx=m_mx;
					m_mcy=m_my;
				}
				if(m_mcx>-1){
					// Drag distance on both axes, quartered, feeds the spin, capped at 40. A move
					// of more than one unit sets both locks to -1, so the drag continues but tap
					// checks needing m_mdis==0 fail until the finger lifts.
					m_dx=(float)(m_mcx-m_mx+(m_mcy-m_my))*.25f;
					m_MenuAccel-=m_dx;
					if(m_MenuAccel<-40.0f){
						m_MenuAccel=-40.0f;
					}
					if(m_MenuAccel>40.0f){
						m_MenuAccel=40.0f;
					}
					if(bb_math.g_Abs2(m_dx)>1.0f){
						m_mdis=-1;
						m_kdis=-1;
					}
					m_CogOpt=1;
					m_mcx=m_mx;
					m_mcy=m_my;
				}
			}
			// t_topmen is half the menu set length, because entries come in (label, description)
			// pairs. Exit item -1 is only laid out when bb_.g_isOuya is 1, where t_MenuExit is -2.
			t_topmen=bb_std_lang.length(bb_.g_MenuSet)/2;
			t_MenuExit=-1;
			if(bb_.g_isOuya==1){
				t_MenuExit=-2;
			}
			m_e=m_MenuSelect;
			p_ResetDraw();
			m_d=m_MenuSelect-3;
			// Items within three of the selection are placed around the wheel at angle m_cx = 48 +
			// item*32 + scroll degrees, so the selected item sits at 48. Items near 45 degrees
			// stand further out: at 48 the bump is (45-3)*1.5=63, a radius of 179, while a
			// neighbour at 80 gets (45-35)*1.5=15, a radius of 131.
			while(m_d<=m_MenuSelect+3){
				if(m_d>t_MenuExit && m_d<3){
					m_u=m_d%t_topmen;
					m_cx=48.0f+(float)(m_d*32)+m_MenuScroll;
					m_cy=bb_math.g_Abs2(m_cx-45.0f);
					if(m_cy>45.0f){
						m_cy=45.0f;
					}
					m_cy=45.0f-m_cy;
					m_cy*=1.5f;
					// While spinning, items 0 and 2 force a small opposite spin when carried out
					// of range. Whichever item passes between 30 and 60 degrees becomes selected
					// with a click.
					if(bb_math.g_Abs2(m_MenuAccel)>0.05f){
						if((m_cx<30.0f || m_cx>200.0f) && m_d==2){
							m_MenuAccel=4.0f;
						}
						if(m_cx>60.0f && m_cx<200.0f && m_d==0){
							m_MenuAccel=-4.0f;
						}
						if(m_cx>30.0f && m_cx<60.0f && m_d!=m_e){
							if(m_MenuTap==0 || bb_math.g_Abs(m_MenuSelect-m_d)>1){
								m_MenuSelect=m_d;
								p_PlaySFX(99,1.0f,1.0f,0.0f);
							}
						}
					}
					m_dx=(float)m_x+(float)Math.sin((float)(m_cx)*bb_std_lang.D2R)*(116.0f+m_cy);
					m_dy=(float)m_y-(float)Math.cos((float)(m_cx)*bb_std_lang.D2R)*(116.0f+m_cy);
					p_SetSize(0.75f,-3717.0f);
					p_Alpha(1.0f);
					if(m_MenuSelect==m_d){
						p_SetSize(1.0f+m_cy/60.0f,-3717.0f);
						p_Alpha(1.0f);
						p_SetSize(1.75f,-3717.0f);
					}
					if(m_CogOpt!=1){
						p_Alpha(.3f);
					}
					p_SetRot((m_cx-55.0f)/2.0f);
					m_s=m_d%6;
					if(m_d>-1){
						p_DrawImg(95,m_dx,m_dy,(float)(m_s));
						p_SetSize(m_J_Scale_X*1.5f,-3717.0f);
						p_Text(m_dx,m_dy,bb_.g_MenuSet[m_u*2],1.0f,1.0f,0);
					}
					if(m_d==-1){
						p_SetSize(m_J_Scale_X*2.0f,-3717.0f);
						p_SetCol(255.0f,180.0f,180.0f,-3717.0f);
						p_DrawImg(97,m_dx,m_dy,1.0f);
						p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
					}
					if(m_d==m_MenuSelect){
						m_q=m_u*2+1;
					}
					// A tap on the selected item (circle radius about 45) starts it, but only once
					// the wheel has nearly settled. A tap on another item (radius about 37) only
					// selects it and sets m_MenuTap, so the same touch cannot also start it.
					if(p_MouseIn_Radius(m_dx,m_dy,64.0f,64.0f)!=0 && m_mdis==0 && m_mdAll>0 && m_MenuTap==0 && m_MenuSelect==m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
						m_MenuSelect=m_d;
						m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
						m_CogOpt=1;
						m_mdis=1;
						p_PlaySFX(98,1.0f,1.0f,0.0f);
						t_Play=1;
					}
					if(p_MouseIn_Radius(m_dx,m_dy,52.0f,52.0f)!=0 && m_mdis<1 && m_MenuTap==0 && m_mdAll>0 && m_MenuSelect!=m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
						m_MenuSelect=m_d;
						m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
						m_CogOpt=1;
						m_mdis=-1;
						m_MenuTap=1;
						p_PlaySFX(99,1.0f,1.0f,0.0f);
					}
				}
				m_d+=1;
			}
			p_ResetDraw();
			// key repeat timer: m_plr[21] counts down, m_plr[22] is the shrinking repeat delay
			if(p_PlayKey(0,1,0)==0 && p_PlayKey(8,1,0)==0){
				m_plr[21]=0.0f;
				m_plr[22]=30.0f;
			}
			if(p_PlayKey(0,1,0)!=0 || p_PlayKey(8,1,0)!=0){
				m_plr[21]=m_plr[21]-1.0f;
				if(m_plr[21]<0.0f){
					m_kdis=0;
				}
			}
			if(m_CogOpt==1){
				if(bb_.g_jscrw>600.0f && m_MenuSelect>-1){
					p_SetSize(1.5f,-3717.0f);
					p_Text(240.0f,bb_.g_jscrh-52.0f-(float)m_MenuIn*3.0f,bb_.g_MenuSet[m_q],0.0f,0.0f,0);
				}
				if(p_PlayKey(0,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect>t_MenuExit+1 && m_plr[21]<1.0f && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
					m_plr[21]=m_plr[22];
					m_plr[22]=m_plr[22]-12.0f;
					if(m_plr[22]<3.0f){
						m_plr[22]=3.0f;
					}
					m_kdis=1;
					m_mdis=1;
					m_MenuSelect-=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
				}
				if(p_PlayKey(8,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect<2 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
					m_plr[21]=m_plr[22];
					m_plr[22]=m_plr[22]-12.0f;
					if(m_plr[22]<3.0f){
						m_plr[22]=3.0f;
					}
					m_kdis=1;
					m_mdis=1;
					m_MenuSelect+=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
				}
			}
			if(p_PlayKey(3,1,0)!=0 && m_CogOpt>0 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt-=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			if(p_PlayKey(5,1,0)!=0 && m_CogOpt<2 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				m_CogOpt+=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
			}
			// Action buttons need only the key lock clear, so a held touch does not block them.
			if((p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				t_Play=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_kdis=1;
			}
			// The game type follows the selected item: items 0, 1 and 2 give types 1, 2 and 3.
			m_GameType=m_MenuSelect+1;
			if(m_GameType<1){
				m_GameType=1;
			}
			if(m_GameType>3){
				m_GameType=3;
			}
			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				if(t_Play==1 && m_CogOpt==0){
					m_OptionsOn=1;
					m_mdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_CogOpt=0;
					m_kdis=1;
				}
				// Starting a game records how it was started in m_KeyPadMouse: 2 for touch, 0 when
				// a keyboard action key is down, otherwise 1. p_Text and p_InGame read it. Mode 11
				// makes the next update build the game.
				if(t_Play==1 && m_CogOpt==1){
					if(m_MenuSelect==-1){
						bb_std_lang.error("");
					}
					if(m_mdAll>0){
						m_KeyPadMouse=2;
					}
					if(m_mdAll==0){
						m_KeyPadMouse=1;
						if(p_PlayKey(10,0,-1)!=0 || p_PlayKey(11,0,-1)!=0 || p_PlayKey(12,0,-1)!=0 || p_PlayKey(13,0,-1)!=0 || p_PlayKey(14,0,-1)!=0 || p_PlayKey(15,0,-1)!=0){
							m_KeyPadMouse=0;
						}
					}
					m_MenuScrollAim=-((float)(m_MenuSelect)*32.0f);
					m_mdis=1;
					m_kdis=1;
					m_GameMode=11;
				}
				if(t_Play==1 && m_CogOpt==2){
					m_mdis=1;
					m_kdis=1;
					m_BadgesOn=1;
					m_mdis=1;
					p_PlaySFX(99,1.0f,1.0f,0.0f);
					m_kdis=1;
				}
			}
		}
		p_ResetDraw();
		p_SetSize(.25f,-3717.0f);
		if(m_CogOpt==2){
			p_SetSize(.35f,-3717.0f);
		}
		p_DrawImg(93,bb_.g_jscrw-m_BarWide/2.0f,32.0f,0.0f);
		p_ResetDraw();
		if(m_BadgesOn==0){
			m_BadgeSel=0;
		}
		// While the panel is open, credit lines scroll up 0.3 units per tick, or 1.8 with a
		// direction key held. Every 16 units one line is recycled by advancing m_credscrB.
		if(m_BadgesOn==1){
			m_credscrA-=.3f;
			if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
				m_credscrA-=1.5f;
			}
			if(m_credscrA<-16.0f){
				m_credscrA+=16.0f;
				m_credscrB+=1;
			}
			m_t=(bb_std_lang.length(bb_.g_CreditText)-1);
			m_n=-3;
			while(m_n<=4){
				t_fcol=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-.3f;
				if(t_fcol<0.0f){
					t_fcol=0.0f;
				}
				if(t_fcol>1.0f){
					t_fcol=1.0f;
				}
				p_Alpha(1.0f-t_fcol);
				m_m=(m_n+m_credscrB)%m_t;
				if(m_m<0){
					m_m=m_t+m_m;
				}
				p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-160.0f),bb_.g_jscrh/2.0f+24.0f-24.0f*t_fcol+(float)(m_n*16)+m_credscrA,bb_.g_CreditText[m_m],.8f,.8f,0);
				m_n+=1;
			}
			p_ResetDraw();
			p_SetSize(1.0f,-3717.0f);
			m_y=16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,"Debug Stats",2.0f,1.0f,0);
			m_y+=16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,"Engine",2.0f,1.0f,0);
			m_y+=12;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,String.valueOf((int)Math.floor(bb_.g_jscrw))+"x"+String.valueOf((int)Math.floor(bb_.g_jscrh)),2.0f,1.0f,0);
			m_y+=16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,"Screen",2.0f,1.0f,0);
			m_y+=12;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,String.valueOf(bb_app.g_DeviceWidth())+"x"+String.valueOf(bb_app.g_DeviceHeight()),2.0f,1.0f,0);
			m_y+=16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,"FPS",2.0f,1.0f,0);
			m_y+=12;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,String.valueOf(m_fpsua)+" : "+String.valueOf(m_fpsra),2.0f,1.0f,0);
			m_y+=12;
			m_n=0;
			float t_dx;
			float t_dy;
			while(m_n<=10){
				p_Ink(m_n,1.0f);
				p_Alpha(.3f);
				t_dx=bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-150.0f)+(float)Math.sin(((float)(m_credscrB)+-m_credscrA/16.0f+(float)(m_n*6))*4.0f*bb_std_lang.D2R)*100.0f;
				t_dy=bb_.g_jscrh/2.0f+-(float)Math.cos(((float)(m_credscrB)+-m_credscrA/16.0f+(float)(m_n*6))*4.0f*bb_std_lang.D2R)*100.0f;
				p_Oval(t_dx,t_dy,32.0f,32.0f);
				m_n+=1;
			}
			// Any action button or touch closes the panel.
			if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || m_mdAll>0) && m_kdis==0 && m_mdis==0){
				m_BadgesOn=0;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				m_kdis=1;
				m_mdis=1;
			}
			t_dx=bb_.g_jscrw-m_BarWide+bb_.g_jscrw*.3f;
			t_dy=bb_.g_jscrh-64.0f;
			p_ResetDraw();
			p_DrawImg(95,t_dx,t_dy,12.0f);
			p_Text(t_dx+32.0f,t_dy+16.0f,"Coded in",0.0f,0.0f,0);
			p_Text(t_dx+32.0f,t_dy+28.0f,"Monkey-X.com",0.0f,0.0f,0);
		}
		return 0;
	}

	public final int p_GC_PostScore(int t_fn, int t_fs) {
		return 0;
	}

	public final int p_GC_Badges() {
		return 0;
	}

	/**
	 * Records the finished game's score for the current type. It inserts the score into the best
	 * ten at the first entry it beats, shifting lower entries down and dropping the tenth, then
	 * pushes it onto the front of the recent ten and saves. With best [900,500,300,0,...], a score
	 * of 600 gives [900,600,500,300,...]. The score must be strictly higher, so 0 never enters the
	 * best list.
	 */
	public final int p_LoadMenu() {
		m_g = (m_GameType - 1) * 10;
		m_u = -1;
		for (m_n = 0; m_n <= 9; m_n = m_n + 1) {
			if (m_Score > m_High[m_g + m_n] && m_u == -1) {
				m_u = m_n;
			}
		}
		if (m_u > -1) {
			for (m_n = 9; m_n >= m_u + 1; m_n = m_n + -1) {
				m_High[m_g + m_n] = m_High[m_g + m_n - 1];
			}
			m_High[m_g + m_u] = m_Score;
		}
		p_GC_PostScore(m_GameType, m_High[m_g]);
		p_GC_Badges();
		// Recent scores list, newest first
		m_g += 30;
		for (m_n = 9; m_n >= 1; m_n = m_n + -1) {
			m_High[m_g + m_n] = m_High[m_g + m_n - 1];
		}
		m_High[m_g] = m_Score;
		p_Save();
		return 0;
	}

	/**
	 * Quit prompt shown in mode 4. Action button 10 returns to the menu, while 11, 12 or a back
	 * button call bb_std_lang.error. Input counts only once both locks are clear, so the press
	 * that opened the prompt does not also answer it.
	 */
	public final int p_OuyaQuit() {
		p_CLS2D(220.0f, 220.0f, 200.0f, -1.0f);
		p_SetCol(0.0f, 0.0f, 128.0f, -3717.0f);
		p_Rect(32.0f, 32.0f, bb_.g_jscrw - 64.0f, bb_.g_jscrh - 64.0f);
		p_SetCol(255.0f, 0.0f, 0.0f, 0.4f);
		p_Oval(bb_.g_jscrw - 48.0f, bb_.g_jscrh - 16.0f, 3.0f, 3.0f);
		p_Oval(bb_.g_jscrw - 48.0f, bb_.g_jscrh - 16.0f, 2.0f, 2.0f);
		p_Oval(bb_.g_jscrw - 49.0f, bb_.g_jscrh - 17.0f, 1.0f, 1.0f);
		p_SetSize(3.0f, -3717.0f);
		p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		p_SetSize(2.0f, -3717.0f);
		m_x = 64;
		m_y = (int) (bb_.g_jscrh * 0.3f);
		p_SetSize(3.0f, -3717.0f);
		p_Text((float)(m_x), (float)(m_y), "Unexpected Quit", 0.0f, 1.0f, 0);
		m_y += 36;
		p_SetSize(2.0f, -3717.0f);
		p_Text((float)(m_x), (float)(m_y), "The player is trying to quit", 0.0f, 1.0f, 0);
		m_y += 20;
		p_Text((float)(m_x), (float)(m_y), "without using the lovely", 0.0f, 1.0f, 0);
		m_y += 20;
		p_Text((float)(m_x), (float)(m_y), "quit button on the Menu.", 0.0f, 1.0f, 0);
		m_y += 28;
		m_y += 18;
		p_Text((float)(m_x), (float)(m_y), "What should I do?", 0.0f, 1.0f, 0);
		m_y += 20;
		m_y += 18;
		p_Text((float)(m_x), (float)(m_y), "Hit \u00acK to Quit", 0.0f, 1.0f, 0);
		m_y += 20;
		p_Text((float)(m_x), (float)(m_y), "or \u00acJ to Ignore", 0.0f, 1.0f, 0);
		m_y += 20;

		if (m_mdis == 0 && m_kdis == 0) {
			if (p_PlayKeyAll(10, 1) != 0) {
				m_GameMode = 1;
				m_kdis = 1;
				m_mdis = 1;
			}
			if (p_PlayKeyAll(11, 1) != 0 || p_PlayKeyAll(12, 1) != 0 || p_PlayKeyAll(99, 1) != 0) {
				bb_std_lang.error("");
			}
		}

		return 0;
	}

	/**
	 * Draws the loading screen: the logo and "Loading...", plus, when t_fn is 1, three arcs of
	 * eleven dots at 45, 40 and 35 percent of the shorter screen side, 120 degrees apart and
	 * turning 3 degrees per tick. With t_fn 0 it also switches to the menu and calls p_Reload,
	 * which sets m_J_Loader back to 1.
	 */
	public final int p_WaitStart(int t_fn) {
		p_DoBG(0, 0, 0, -123.0f);
		m_u = (int) (bb_.g_jscrw);
		if (bb_.g_jscrh < bb_.g_jscrw) {
			m_u = (int) (bb_.g_jscrh);
		}
		m_wr += 3;
		if (t_fn == 1) {
			for (m_n = 0; m_n <= 10; m_n = m_n + 1) {
				// Dot n gets alpha n/10 and the dots sit 4 degrees apart, so the brightest dot
				// leads.
				p_SetCol(0.0f, 125.0f, 255.0f, m_n / 10.0f);
				p_Oval( bb_.g_jscrw * 0.5f + (float) Math.sin((m_wr + (m_n * 4)) * bb_std_lang.D2R) * m_u * 0.45f, bb_.g_jscrh * 0.5f - (float) Math.cos((m_wr + (m_n * 4)) * bb_std_lang.D2R) * m_u * 0.45f, 16.0f, 16.0f);
			}
		}
		
		p_ResetDraw();
		p_SetSize(2.0f, -3717.0f);
		p_DrawImg(93, bb_.g_jscrw * 0.5f, bb_.g_jscrh * 0.48f, 0.0f);
		p_ResetDraw();
		
		if (t_fn == 1) {
			for (m_n = 0; m_n <= 10; m_n = m_n + 1) {
				p_SetCol(255.0f, 125.0f, 0.0f, m_n / 10.0f);
				p_Oval( bb_.g_jscrw * 0.5f + (float) Math.sin((m_wr + 120 + (m_n * 4)) * bb_std_lang.D2R) * m_u * 0.4f, bb_.g_jscrh * 0.5f - (float) Math.cos((m_wr + 120 + (m_n * 4)) * bb_std_lang.D2R) * m_u * 0.4f, 12.0f, 12.0f);
			}
			for (m_n = 0; m_n <= 10; m_n = m_n + 1) {
				p_SetCol(255.0f, 125.0f, 0.0f, m_n / 10.0f);
				p_Oval( bb_.g_jscrw * 0.5f + (float) Math.sin((m_wr + 240 + (m_n * 4)) * bb_std_lang.D2R) * m_u * 0.35f, bb_.g_jscrh * 0.5f - (float) Math.cos((m_wr + 240 + (m_n * 4)) * bb_std_lang.D2R) * m_u * 0.35f, 8.0f, 8.0f);
			}
		}
		p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
		p_SetSize(1.0f, -3717.0f);
		p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - 32.0f, "Loading...", 1.0f, 1.0f, 0);
		if (t_fn == 0) {
			m_mdis = 1;
			m_GameMode = 1;
			p_Reload();
			bb_app.g_SetUpdateRate(60);
		}
		return 0;
	}

	/**
	 * Combines touch, stick and keys into m_ControlX and m_ControlY in -1..1 for p_Game. Touch
	 * acts as a floating stick, the first stick of controller 0 overrides it past 0.2, and held
	 * direction keys override both with values that ramp up by 0.15 per tick and fall back by 0.2.
	 */
	public final int p_AnalogueControl() {

		m_ControlX = 0.0f;
		m_ControlY = 0.0f;
		if (m_mdAll == 0) {
			m_mcx = -1;
		}

		// Virtual stick: the touch start point follows the finger when it strays too far
		if (m_mdAll > 0) {
			if (m_mcx > -1) {
				// Full deflection is 72 units from the anchor, and under 0.1 on both axes counts
				// as centred. The anchor drifts 4 units per tick toward a finger more than 64
				// away.
				m_ControlX = (m_mx - m_mcx) / 72.0f;
				m_ControlY = (m_my - m_mcy) / 72.0f;
				if (bb_math.g_Abs2(m_ControlX) < 0.1f && bb_math.g_Abs2(m_ControlY) < 0.1f) {
					m_ControlX = 0.0f;
					m_ControlY = 0.0f;
				}
				if (m_mx < m_mcx - 64) {
					m_mcx -= 4;
				}
				if (m_mx > m_mcx + 64) {
					m_mcx += 4;
				}
				if (m_my < m_mcy - 64) {
					m_mcy -= 4;
				}
				if (m_my > m_mcy + 64) {
					m_mcy += 4;
				}
			}
			if (m_mcx < 0) {
				m_mcx = m_mx;
				m_mcy = m_my;
			}
			p_SetCol(0.0f, 100.0f, 250.0f, 0.25f);
			p_Oval((float) (m_mcx), (float) (m_mcy), 12.0f, 12.0f);
			p_Oval((float) (m_mx), (float) (m_my), 8.0f, 8.0f);
		}

		if (bb_math.g_Abs2(p_StickX(0, 0)) > 0.2f || bb_math.g_Abs2(p_StickY(0, 0)) > 0.2f) {
			m_ControlX = p_StickX(0, 0);
			m_ControlY = p_StickY(0, 0);
		}

		// Holding a direction reaches 0.45 on the third tick, past the 0.35 that p_Game needs, so
		// a press held for fewer than three ticks moves nothing.
		if (p_PlayKey(0, 0, 0) != 0) {
			m_ControlY2 -= 0.15f;
			m_ControlY = m_ControlY2;
		}
		if (p_PlayKey(0, 0, 0) == 0 && m_ControlY2 < 0.0f) {
			m_ControlY2 += 0.2f;
			if (m_ControlY2 > 0.0f) {
				m_ControlY2 = 0.0f;
			}
			m_ControlY = m_ControlY2;
		}
		if (p_PlayKey(8, 0, 0) != 0) {
			m_ControlY2 += 0.15f;
			m_ControlY = m_ControlY2;
		}
		if (p_PlayKey(8, 0, 0) == 0 && m_ControlY2 > 0.0f) {
			m_ControlY2 -= 0.2f;
			if (m_ControlY2 < 0.0f) {
				m_ControlY2 = 0.0f;
			}
			m_ControlY = m_ControlY2;
		}
		if (p_PlayKey(3, 0, 0) != 0) {
			m_ControlX2 -= 0.15f;
			m_ControlX = m_ControlX2;
		}
		if (p_PlayKey(3, 0, 0) == 0 && m_ControlX2 < 0.0f) {
			m_ControlX2 += 0.2f;
			if (m_ControlX2 > 0.0f) {
				m_ControlX2 = 0.0f;
			}
			m_ControlX = m_ControlX2;
		}
		if (p_PlayKey(5, 0, 0) != 0) {
			m_ControlX2 += 0.15f;
			m_ControlX = m_ControlX2;
		}
		if (p_PlayKey(5, 0, 0) == 0 && m_ControlX2 > 0.0f) {
			m_ControlX2 -= 0.2f;
			if (m_ControlX2 < 0.0f) {
				m_ControlX2 = 0.0f;
			}
			m_ControlX = m_ControlX2;
		}

		if (m_ControlX < -1.0f) {
			m_ControlX = -1.0f;
		}
		if (m_ControlX > 1.0f) {
			m_ControlX = 1.0f;
		}
		if (m_ControlY < -1.0f) {
			m_ControlY = -1.0f;
		}
		if (m_ControlY > 1.0f) {
			m_ControlY = 1.0f;
		}
		if (m_ControlX2 < -1.0f) {
			m_ControlX2 = -1.0f;
		}
		if (m_ControlX2 > 1.0f) {
			m_ControlX2 = 1.0f;
		}
		if (m_ControlY2 < -1.0f) {
			m_ControlY2 = -1.0f;
		}
		if (m_ControlY2 > 1.0f) {
			m_ControlY2 = 1.0f;
		}

		// In debug mode a small indicator shows the combined input.
		if ((bb_math.g_Abs2(m_ControlX) > 0.05f || bb_math.g_Abs2(m_ControlY) > 0.05f) && bb_.g_DebugMode == 1) {
			p_SetCol(0.0f, 180.0f, 250.0f, 0.5f);
			p_Oval(bb_.g_jscrw - 64.0f, bb_.g_jscrh - 64.0f, 12.0f, 12.0f);
			p_Oval(bb_.g_jscrw - 64.0f + m_ControlX * 52.0f, bb_.g_jscrh - 64.0f + m_ControlY * 52.0f, 8.0f, 8.0f);
		}

		p_ResetDraw();
		return 0;
	}

	// Flood-fills step distances from the player's cell into slot 6 of each empty grid cell
	public final int p_Pathfinder() {
		// Reset the distance slot on every board cell; 0 means unreached.
		for (m_x = 0; m_x <= 15; m_x = m_x + 1) {
			for (m_y = 0; m_y <= 11; m_y = m_y + 1) {
				m_grid[(m_y * 20 + m_x) * 10 + 6] = 0.0f;
			}
		}
		m_x = (int) m_plr[1];
		m_y = (int) m_plr[2];
		// The player's cell gets distance 1 when it is on the board. Off the board nothing is
		// seeded and every distance stays 0.
		if (m_x > -1 && m_y > -1 && m_x < 16 && m_y < 12) {
			m_grid[(m_y * 20 + m_x) * 10 + 6] = 1.0f;
		}
		// Pass n marks each empty, unmarked cell next to an empty cell marked n-1. The test is for
		// exactly n-1, so cells marked in the same pass do not spread further. Values are
		// therefore true step counts along empty cells, up to 16, and farther cells stay 0.
		for (m_n = 2; m_n <= 16; m_n = m_n + 1) {
			for (m_x = 0; m_x <= 15; m_x = m_x + 1) {
				for (m_y = 0; m_y <= 11; m_y = m_y + 1) {
					m_d = 0;
					if (m_grid[(m_y * 20 + m_x) * 10] == 0.0f && m_grid[(m_y * 20 + m_x) * 10 + 6] == 0.0f) {
						if (m_x > 0 && m_grid[(m_y * 20 + (m_x - 1)) * 10 + 6] == m_n - 1
								&& m_grid[(m_y * 20 + (m_x - 1)) * 10] == 0.0f) {
							m_d = 1;
						}
						if (m_y > 0 && m_grid[((m_y - 1) * 20 + m_x) * 10 + 6] == m_n - 1
								&& m_grid[((m_y - 1) * 20 + m_x) * 10] == 0.0f) {
							m_d = 1;
						}
						if (m_x < 15 && m_grid[(m_y * 20 + (m_x + 1)) * 10 + 6] == m_n - 1
								&& m_grid[(m_y * 20 + (m_x + 1)) * 10] == 0.0f) {
							m_d = 1;
						}
						if (m_y < 11 && m_grid[((m_y + 1) * 20 + m_x) * 10 + 6] == m_n - 1
								&& m_grid[((m_y + 1) * 20 + m_x) * 10] == 0.0f) {
							m_d = 1;
						}
					}
					if (m_d == 1) {
						m_grid[(m_y * 20 + m_x) * 10 + 6] = m_n;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Returns the base index (slot times 10) of a free particle, keeping the last free slot in the
	 * scan, or -1 when none is free. In that case callers add nothing.
	 */
	public final int p_FreeParticle() {
		int t_fc = -1;
		for (int t_fn = 0; t_fn <= m_MostParticles; t_fn = t_fn + 1) {
			if (m_Part[t_fn * 10] == 0.0f) {
				t_fc = t_fn * 10;
			}
		}
		return t_fc;
	}

	/**
	 * Returns a whole number from t_fa to t_fb inclusive by flooring Rnd over [t_fa, t_fb+0.99),
	 * so p_Rand(1,4) gives 1, 2, 3 or 4.
	 */
	public final int p_Rand(float t_fa, float t_fb) {
		return (int) Math.floor(bb_random.g_Rnd2(t_fa, t_fb + 0.99f));
	}

	/**
	 * Claims a free particle with a random start angle and spin. Life is t_flife+1 and doubles as
	 * alpha, so life 0 becomes 1 and lasts 100 ticks. t_fparam is stored as the frame or value and
	 * t_fparam2 as the palette ink.
	 */
	public final int p_AddParticle(int t_fType, float t_fx, float t_fy, float t_fgx, float t_fgy, int t_fparam, int t_fparam2, int t_flife) {
		int t_ff = p_FreeParticle();
		if (t_ff > -1) {
			m_Part[t_ff] = (float)(t_fType);
			m_Part[t_ff + 1] = t_fx;
			m_Part[t_ff + 2] = t_fy;
			m_Part[t_ff + 3] = t_fgx;
			m_Part[t_ff + 4] = t_fgy;
			m_Part[t_ff + 5] = p_Rand(0.0f, 360.0f);
			m_Part[t_ff + 6] = bb_random.g_Rnd2(-7.0f, 7.0f);
			m_Part[t_ff + 7] = t_flife + 1;
			m_Part[t_ff + 8] = (float)(t_fparam2);
			m_Part[t_ff + 9] = t_fparam;
		}
		return 0;
	}

	/**
	 * Adds to the score and floats the amount as a number (type 99, ink 3) rising 0.25 units per
	 * tick from the given point.
	 */
	public final int p_Gimme(int t_fScore, float t_fx, float t_fy) {
		m_Score += t_fScore;
		p_AddParticle(99, t_fx, t_fy, 0.0f, -0.25f, t_fScore, 3, 0);
		return 0;
	}

	/**
	 * Called when the player steps from (t_px,t_py) by (t_mx,t_my). If the target cell holds a
	 * brick, the whole row or column rotates one cell in the step direction, wrapping at the edge.
	 * The player's own cell is empty, so after the shift the target cell is free to step into.
	 * Each moved cell gets a slide offset of ±1 for p_Game to ease, and the player's slide speed
	 * drops to 0.05 for the push.
	 */
	public final int p_PushBricks(int t_px, int t_py, int t_mx, int t_my) {
		m_plr[7] = 0.1f;
		// A step off an edge checks the cell on the opposite edge: moving left from column 0 sets
		// t_px to 16, so the target is column 15.
		if (t_px + t_mx < 0) {
			t_px = 16;
		}
		if (t_px + t_mx > 15) {
			t_px = -1;
		}
		if (t_py + t_my < 0) {
			t_py = 12;
		}
		if (t_py + t_my > 11) {
			t_py = -1;
		}
		m_i = ((t_py + t_my) * 20 + (t_px + t_mx)) * 10;
		// Push face frame and how many ticks it is held.
		m_q = 30;
		// GO LEFT: rotate the row one cell left, slot 5000 holds the wrapped cell
		if (t_mx < 0 && m_grid[m_i] > 0.0f) {
			m_plr[8] = 3.0f;
			m_plr[9] = m_q;
			m_plr[7] = 0.05f;
			p_PlaySFX(1, bb_random.g_Rnd2(0.6f, 1.5f), 1.0f, 0.0f);
			m_y = t_py;
			for (m_x = 0; m_x <= 15; m_x = m_x + 1) {
				for (m_n = 0; m_n <= 5; m_n = m_n + 1) {
					if (m_x == 0) {
						m_grid[m_n + 5000] = m_grid[(m_y * 20 + m_x) * 10 + m_n];
					}
					m_grid[(m_y * 20 + m_x) * 10 + m_n] = m_grid[(m_y * 20 + (m_x + 1)) * 10 + m_n];
					if (m_x == 15) {
						m_grid[(m_y * 20 + m_x) * 10 + m_n] = m_grid[m_n + 5000];
					}
				}
				// Offset +1 draws each cell one cell right of its new place, so it appears to
				// slide left as p_Game reduces the offset.
				m_grid[(m_y * 20 + m_x) * 10 + 3] = 1;
			} // End For CellX
		} // End Left
		// GO RIGHT
		if (t_mx > 0 && m_grid[m_i] > 0.0f) {
			m_plr[7] = 0.05f;
			p_PlaySFX(1, bb_random.g_Rnd2(0.6f, 1.5f), 1.0f, 0.0f);
			m_plr[8] = 5.0f;
			m_plr[9] = m_q;
			m_y = t_py;
			for (m_x = 15; m_x >= 0; m_x = m_x + -1) {
				for (m_n = 0; m_n <= 5; m_n = m_n + 1) {
					if (m_x == 15) {
						m_grid[m_n + 5000] = m_grid[(m_y * 20 + m_x) * 10 + m_n];
					}
					if (m_x > 0) {
						m_grid[(m_y * 20 + m_x) * 10 + m_n] = m_grid[(m_y * 20 + (m_x - 1)) * 10 + m_n];
					}
					if (m_x == 0) {
						m_grid[(m_y * 20 + m_x) * 10 + m_n] = m_grid[m_n + 5000];
					}
				}
				m_grid[(m_y * 20 + m_x) * 10 + 3] = -1;
			} // End For CellX
		} // End Right
		// GO UP
		if (t_my < 0 && m_grid[m_i] > 0.0f) {
			m_plr[8] = 4.0f;
			m_plr[9] = m_q;
			m_plr[7] = 0.05f;
			p_PlaySFX(1, bb_random.g_Rnd2(0.6f, 1.5f), 1.0f, 0.0f);
			m_x = t_px;
			for (m_y = 0; m_y <= 11; m_y = m_y + 1) {
				for (m_n = 0; m_n <= 5; m_n = m_n + 1) {
					if (m_y == 0) {
						m_grid[m_n + 5000] = m_grid[(m_y * 20 + m_x) * 10 + m_n];
					}
					m_grid[(m_y * 20 + m_x) * 10 + m_n] = m_grid[((m_y + 1) * 20 + m_x) * 10 + m_n];
					if (m_y == 11) {
						m_grid[(m_y * 20 + m_x) * 10 + m_n] = m_grid[m_n + 5000];
					}
				}
				m_grid[(m_y * 20 + m_x) * 10 + 4] = 1;
			} // End For CellY
		} // End Up
		// GO DOWN
		if (t_my > 0 && m_grid[m_i] > 0.0f) {
			m_plr[8] = 6.0f;
			m_plr[9] = m_q;
			m_plr[7] = 0.05f;
			p_PlaySFX(1, bb_random.g_Rnd2(0.6f, 1.5f), 1.0f, 0.0f);
			m_x = t_px;
			for (m_y = 11; m_y >= 0; m_y = m_y + -1) {
				for (m_n = 0; m_n <= 5; m_n = m_n + 1) {
					if (m_y == 11) {
						m_grid[m_n + 5000] = m_grid[(m_y * 20 + m_x) * 10 + m_n];
					}
					if (m_y > 0) {
						m_grid[(m_y * 20 + m_x) * 10 + m_n] = m_grid[((m_y - 1) * 20 + m_x) * 10 + m_n];
					}
					if (m_y == 0) {
						m_grid[(m_y * 20 + m_x) * 10 + m_n] = m_grid[m_n + 5000];
					}
				}
				m_grid[(m_y * 20 + m_x) * 10 + 4] = -1;
			} // End For CellY
		} // End Down
		return 0;
	}
    // Spawning objects, particles, tunes, level setup, score display and ordinal text.

    public final int p_FreeObj(int t_MaxObj) {
        // Returns the base index of the lowest free blob slot up to t_MaxObj, or -1. Setting t_fn
        // to 500 ends the scan at the first hit.
        int t_ff = -1;
        for (int t_fn = 0; t_fn <= t_MaxObj; t_fn++) {
            if (this.m_obj[t_fn * 10] == 0.0f) {
                t_ff = t_fn * 10;
                t_fn = 500;
            }
        }
        return t_ff;
    }

    /**
     * Tries to place one new blob on a random empty cell at least four columns and three rows from
     * the player. m_e rises by two per try, so at most 26 tries are made, and a rejected try sets
     * m_x to 16, which also marks failure after the loop. The blob starts at scale 0, and p_Game
     * grows it before it can move or be squashed.
     */
    public final int p_Spawn() {
        this.m_e = 0;
        while (this.m_e <= 50) {
            this.m_x = p_Rand(0.0f, 15.0f);
            this.m_y = p_Rand(0.0f, 11.0f);
            this.m_e++;
            // A cell is rejected if it is close on either axis, so accepted cells are far on both.
            if (bb_math.g_Abs2(((float) this.m_x) - this.m_plr[1]) < 4.0f || bb_math.g_Abs2(((float) this.m_y) - this.m_plr[2]) < 3.0f) {
                this.m_x = 16;
            }
            if (this.m_grid[((this.m_y * 20) + this.m_x) * 10] != 0.0f) {
                this.m_x = 16;
            }
            if (this.m_grid[((this.m_y * 20) + this.m_x) * 10] == 0.0f && this.m_x < 16) {
                this.m_e = 51;
            }
            this.m_e++;
        }
        this.m_f = p_FreeObj(50);
        if (this.m_f > -1 && this.m_x < 16) {
            this.m_obj[this.m_f] = 1.0f;
            this.m_obj[this.m_f + 1] = (float) this.m_x;
            this.m_obj[this.m_f + 2] = (float) this.m_y;
            this.m_obj[this.m_f + 3] = 0.0f;
            this.m_obj[this.m_f + 4] = 0.0f;
            this.m_obj[this.m_f + 5] = 0.0f;
            this.m_obj[this.m_f + 6] = p_Rand(0.0f, 3.0f);
            this.m_obj[this.m_f + 7] = 0.0f;
        }
        return 0;
    }

    /**
     * Moves, ages and queues every live particle at scale t_fz, offset by m_scrx and m_scry. Type
     * 2 falls with drag, type 3 bounces at the height stored in slot 5, types 1 to 9 draw frame
     * slot 9 of image 96, type 16 draws a 16-unit square snapped to a 16 grid, and type 99 draws
     * its value as text. Life drops 0.01 per tick, 0.003 for type 4 and 0.013 for type 16, and the
     * particle is freed below 0.
     */
    public final int p_DoParticles(float t_fz) {
        p_ResetDraw();
        for (int t_apart = 0; t_apart <= this.m_MostParticles; t_apart++) {
            int t_ID2 = t_apart * 10;
            if (this.m_Part[t_ID2] > 0.0f) {
                this.m_Part[t_ID2 + 1] = this.m_Part[t_ID2 + 1] + this.m_Part[t_ID2 + 3];
                this.m_Part[t_ID2 + 2] = this.m_Part[t_ID2 + 2] + this.m_Part[t_ID2 + 4];
                this.m_Part[t_ID2 + 5] = this.m_Part[t_ID2 + 5] + this.m_Part[t_ID2 + 6];
                p_SetRot(this.m_Part[t_ID2 + 5]);
                // Score numbers stay upright.
                if (this.m_Part[t_ID2] == 99.0f) {
                    p_SetRot(0.0f);
                }
                if (this.m_Part[t_ID2] == 2.0f) {
                    this.m_Part[t_ID2 + 3] = this.m_Part[t_ID2 + 3] * 0.95f;
                    this.m_Part[t_ID2 + 4] = this.m_Part[t_ID2 + 4] + 0.2f;
                }
                if (this.m_Part[t_ID2] == 3.0f) {
                    this.m_Part[t_ID2 + 3] = this.m_Part[t_ID2 + 3] * 0.98f;
                    this.m_Part[t_ID2 + 4] = this.m_Part[t_ID2 + 4] + 0.2f;
                    if (this.m_Part[t_ID2 + 2] > this.m_Part[t_ID2 + 5]) {
                        this.m_Part[t_ID2 + 4] = bb_random.g_Rnd2(-3.0f, -1.0f);
                    }
                }
                p_Alpha(this.m_Part[t_ID2 + 7]);
                // Life above 1 still draws fully opaque.
                if (this.m_Part[t_ID2 + 7] > 1.0f) {
                    p_Alpha(1.0f);
                }
                p_SetSize(t_fz, -3717.0f);
                this.m_J_R = 255.0f;
                this.m_J_G = 255.0f;
                this.m_J_B = 255.0f;
                p_Ink((int) this.m_Part[t_ID2 + 8], 1.0f);
                if (this.m_Part[t_ID2] > 0.0f && this.m_Part[t_ID2] < 10.0f) {
                    p_DrawImg(96, this.m_Part[t_ID2 + 1] - this.m_scrx, this.m_Part[t_ID2 + 2] - this.m_scry, this.m_Part[t_ID2 + 9]);
                }
                if (this.m_Part[t_ID2] == 16.0f) {
                    p_Ink((int) this.m_Part[t_ID2 + 8], 1.0f);
                    p_Rect(((float) Math.floor((this.m_Part[t_ID2 + 1] - this.m_scrx) / 16.0f)) * 16.0f, ((float) Math.floor((this.m_Part[t_ID2 + 2] - this.m_scry) / 16.0f)) * 16.0f, 16.0f, 16.0f);
                }
                if (this.m_Part[t_ID2] == 99.0f) {
                    p_Text(this.m_Part[t_ID2 + 1] - this.m_scrx, this.m_Part[t_ID2 + 2] - this.m_scry, String.valueOf((int) this.m_Part[t_ID2 + 9]), 1.0f, 1.0f, 0);
                }
                if (this.m_Part[t_ID2] != 4.0f) {
                    this.m_Part[t_ID2 + 7] = this.m_Part[t_ID2 + 7] - 0.01f;
                }
                if (this.m_Part[t_ID2] == 4.0f || this.m_Part[t_ID2] == 16.0f) {
                    this.m_Part[t_ID2 + 7] = this.m_Part[t_ID2 + 7] - 0.003f;
                }
                if (this.m_Part[t_ID2 + 7] < 0.0f) {
                    this.m_Part[t_ID2] = 0.0f;
                }
            }
        }
        p_ResetDraw();
        return 0;
    }

    public final int p_StopTune() {
        bb_audio.g_StopMusic();
        this.m_J_MusicPlaying = 0;
        return 0;
    }

    /**
     * Plays "sfx/<name>.ogg" when the platform has music streaming, looping per t_floop. "-1"
     * replays the last tune and an empty name does nothing. Any playing tune stops, but the new
     * one starts only for sound mode 1 or 3, at the volume step in m_Set[7].
     */
    public final int p_PlayTune(String t_fname, int t_floop) {
        if (bb_.g_HasMusicStream != 0) {
            if (t_fname.compareTo("-1") == 0 && this.m_LastTune.compareTo("") != 0) {
                t_fname = this.m_LastTune;
            }
            if (t_fname.compareTo("") != 0) {
                this.m_LastTune = t_fname;
                t_fname = "sfx/" + t_fname;
                String t_fname2 = t_fname + ".ogg";
                if (this.m_J_MusicPlaying != 0) {
                    bb_audio.g_StopMusic();
                    this.m_J_MusicPlaying = 0;
                }
                if (this.m_J_MusicPlaying == 0 && (this.m_Set[5] == 1 || this.m_Set[5] == 3)) {
                    bb_audio.g_PlayMusic(t_fname2, t_floop);
                    this.m_J_MusicPlaying = 1;
                    if (this.m_Set[7] == 0) {
                        bb_audio.g_SetMusicVolume(1.0f);
                    }
                    if (this.m_Set[7] == 1) {
                        bb_audio.g_SetMusicVolume(0.7f);
                    }
                    if (this.m_Set[7] == 2) {
                        bb_audio.g_SetMusicVolume(0.4f);
                    }
                    if (this.m_Set[7] == 3) {
                        bb_audio.g_SetMusicVolume(0.0f);
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Builds a fresh random board and puts the player on the centre cell (8,6) with a ready delay
     * (m_plr[30] at 1, falling 0.01 per tick, about 95 ticks). With t_harder 1 the level and blob
     * limit rise, the limit capped at 16. All blobs are removed.
     */
    public final int p_NextLevel(int t_harder) {
        if (t_harder == 1) {
            this.m_plr[32] = this.m_plr[32] + 1.0f;
            this.m_plr[45] = this.m_plr[45] + 1.0f;
        }
        if (this.m_plr[32] > 16.0f) {
            this.m_plr[32] = 16.0f;
        }
        p_PlayTune("decided", 1);
        this.m_plr[30] = 1.0f;
        this.m_plr[1] = 8.0f;
        this.m_plr[2] = 6.0f;
        this.m_plr[3] = 0.0f;
        this.m_plr[4] = 0.0f;
        this.m_m = 0;
        while (this.m_m <= 50) {
            this.m_obj[this.m_m * 10] = 0.0f;
            this.m_m++;
        }
        this.m_x = 0;
        while (this.m_x <= 15) {
            this.m_y = 0;
            while (this.m_y <= 11) {
                this.m_s = 0;
                // Each cell is a crate with probability one third. The outer ring is always crate
                // and the start cell always empty. Crates get a plain value from 9 to 64, and
                // every other slot of the cell is cleared.
                if (bb_random.g_Rnd2(0.0f, 6.0f) < 2.0f) {
                    this.m_s = 1;
                }
                if (this.m_x == 0 || this.m_y == 0 || this.m_x == 15 || this.m_y == 11) {
                    this.m_s = 1;
                }
                if (this.m_x == 8 && this.m_y == 6) {
                    this.m_s = 0;
                }
                if (this.m_s == 1) {
                    this.m_s = p_Rand(9.0f, 64.0f);
                }
                this.m_grid[((this.m_y * 20) + this.m_x) * 10] = (float) this.m_s;
                this.m_m = 1;
                while (this.m_m <= 9) {
                    this.m_grid[((this.m_y * 20) + this.m_x) * 10 + this.m_m] = 0.0f;
                    this.m_m++;
                }
                this.m_y++;
            }
            this.m_x++;
        }
        // Background tint: three sine waves 120 degrees apart give channels from 0 to 80 for
        // p_DoBG.
        float t_ang = bb_random.g_Rnd2(0.0f, 360.0f);
        this.m_lr = (int) ((((float) Math.sin(bb_std_lang.D2R * t_ang)) * 40.0f) + 40.0f);
        this.m_lg = (int) ((((float) Math.sin((120.0f + t_ang) * bb_std_lang.D2R)) * 40.0f) + 40.0f);
        this.m_lb = (int) ((((float) Math.sin((240.0f + t_ang) * bb_std_lang.D2R)) * 40.0f) + 40.0f);
        if (this.m_lr < 0) {
            this.m_lr = 0;
        }
        if (this.m_lr > 80) {
            this.m_lr = 80;
        }
        if (this.m_lg < 0) {
            this.m_lg = 0;
        }
        if (this.m_lg > 80) {
            this.m_lg = 80;
        }
        if (this.m_lb < 0) {
            this.m_lb = 0;
        }
        if (this.m_lb > 80) {
            this.m_lb = 80;
        }
        // Turns four plain crates (n 0 to 3) into coloured ones valued 1 to 8. The outer ring
        // guarantees plain crates exist, so the search ends.
        int t_blues = 3;
        this.m_n = 0;
        while (this.m_n <= t_blues) {
            do {
                this.m_x = p_Rand(0.0f, 15.0f);
                this.m_y = p_Rand(0.0f, 11.0f);
            } while (!(this.m_grid[((this.m_y * 20) + this.m_x) * 10] > 8.0f));
            this.m_grid[((this.m_y * 20) + this.m_x) * 10] = p_Rand(1.0f, 8.0f);
            this.m_n++;
        }
        // Marks four target cells in slot 9. Empty cells always qualify and plain crates only from
        // level 2 on. Coloured crates, already marked cells and the start cell never qualify.
        this.m_n = 0;
        while (this.m_n <= t_blues) {
            this.m_t = 0;
            do {
                this.m_f = 1;
                this.m_x = p_Rand(0.0f, 15.0f);
                this.m_y = p_Rand(0.0f, 11.0f);
                if (this.m_grid[((this.m_y * 20) + this.m_x) * 10 + 9] > 0.0f) {
                    this.m_f = 0;
                }
                if (this.m_grid[((this.m_y * 20) + this.m_x) * 10] == 0.0f) {
                    this.m_f = 1;
                }
                if (this.m_grid[((this.m_y * 20) + this.m_x) * 10] > 8.0f && this.m_t > 250) {
                    this.m_f = 1;
                }
                if (this.m_grid[((this.m_y * 20) + this.m_x) * 10] > 0.0f && this.m_plr[45] < 2.0f) {
                    this.m_f = 0;
                }
                if (this.m_grid[((this.m_y * 20) + this.m_x) * 10] > 0.0f && this.m_grid[((this.m_y * 20) + this.m_x) * 10] < 9.0f) {
                    this.m_f = 0;
                }
                if (this.m_grid[((this.m_y * 20) + this.m_x) * 10 + 9] > 0.0f) {
                    this.m_f = 0;
                }
                if (this.m_x == 8 && this.m_y == 6) {
                    this.m_f = 0;
                }
                this.m_t++;
            } while (this.m_f != 1);
            this.m_grid[((this.m_y * 20) + this.m_x) * 10 + 9] = 1.0f;
            this.m_n++;
        }
        return 0;
    }

    /**
     * Launches a particle at t_fdirection degrees (0 up, 90 right) with speed t_fpower. -3717 for
     * either picks a random value, 0 to 360 or 3 to 8. Type 3 stores a floor height near its start
     * in slot 5 for bouncing. Life is random from 0.7 to 1.3.
     */
    public final int p_ThrowParticle(float t_fx, float t_fy, int t_ftype, int t_fink, float t_fdirection, float t_fpower) {
        if (t_fdirection == -3717.0f) {
            t_fdirection = bb_random.g_Rnd2(0.0f, 360.0f);
        }
        if (t_fpower == -3717.0f) {
            t_fpower = bb_random.g_Rnd2(3.0f, 8.0f);
        }
        int t_ff = p_FreeParticle();
        if (t_ff > -1) {
            this.m_Part[t_ff] = (float) t_ftype;
            this.m_Part[t_ff + 1] = t_fx;
            this.m_Part[t_ff + 2] = t_fy;
            this.m_Part[t_ff + 3] = ((float) Math.sin(bb_std_lang.D2R * t_fdirection)) * t_fpower;
            this.m_Part[t_ff + 4] = (-((float) Math.cos(bb_std_lang.D2R * t_fdirection))) * t_fpower;
            this.m_Part[t_ff + 5] = bb_random.g_Rnd2(0.0f, 360.0f);
            this.m_Part[t_ff + 6] = bb_random.g_Rnd2(-8.0f, 8.0f);
            if (t_ftype == 3) {
                this.m_Part[t_ff + 5] = this.m_Part[t_ff + 2] + bb_random.g_Rnd2(-16.0f, 16.0f);
                this.m_Part[t_ff + 6] = 0.0f;
            }
            this.m_Part[t_ff + 7] = bb_random.g_Rnd2(0.7f, 1.3f);
            this.m_Part[t_ff + 8] = (float) t_fink;
            this.m_Part[t_ff + 9] = p_Rand(0.0f, 255.0f);
        }
        return 0;
    }

    /**
     * Queues a glow sprite from image 86 with blend 3 at size 4*t_fsize, coloured from palette
     * entry t_fi. Slot 3 takes t_frg. The current colour is saved before p_Ink and put back
     * afterwards.
     */
    public final int p_Lamp(float t_fx, float t_fy, int t_ftype, float t_fsize, int t_fi, float t_falp, int t_frg) {
        if (this.m_sprtup < 37485) {
            this.m_sprt[this.m_sprtup] = 86.0f;
            this.m_sprt[this.m_sprtup + 1] = t_fx;
            this.m_sprt[this.m_sprtup + 2] = t_fy;
            this.m_sprt[this.m_sprtup + 6] = (float) t_ftype;
            this.m_sprt[this.m_sprtup + 4] = 4.0f * t_fsize;
            this.m_sprt[this.m_sprtup + 5] = 4.0f * t_fsize;
            this.m_sprt[this.m_sprtup + 3] = (float) t_frg;
            this.m_sprt[this.m_sprtup + 7] = t_falp;
            this.m_sprt[this.m_sprtup + 13] = 3.0f;
            int t_fr = (int) this.m_J_R;
            int t_fg = (int) this.m_J_G;
            int t_fb = (int) this.m_J_B;
            p_Ink(t_fi, 1.0f);
            this.m_sprt[this.m_sprtup + 10] = this.m_J_R;
            this.m_sprt[this.m_sprtup + 11] = this.m_J_G;
            this.m_sprt[this.m_sprtup + 12] = this.m_J_B;
            this.m_J_R = (float) t_fr;
            this.m_J_G = (float) t_fg;
            this.m_J_B = (float) t_fb;
            this.m_sprtup += 15;
        }
        return 0;
    }

    /**
     * Ordinal text for 1 to 30; any other number gives an empty string.
     */
    public final String p_Nth(int t_fn) {
        String t_fout = "";
        switch (t_fn) {
            case 1:
                t_fout = "1st";
                break;
            case 2:
                t_fout = "2nd";
                break;
            case 3:
                t_fout = "3rd";
                break;
            case 4:
                t_fout = "4th";
                break;
            case 5:
                t_fout = "5th";
                break;
            case 6:
                t_fout = "6th";
                break;
            case 7:
                t_fout = "7th";
                break;
            case 8:
                t_fout = "8th";
                break;
            case 9:
                t_fout = "9th";
                break;
            case 10:
                t_fout = "10th";
                break;
            case 11:
                t_fout = "11th";
                break;
            case 12:
                t_fout = "12th";
                break;
            case 13:
                t_fout = "13th";
                break;
            case 14:
                t_fout = "14th";
                break;
            case 15:
                t_fout = "15th";
                break;
            case 16:
                t_fout = "16th";
                break;
            case 17:
                t_fout = "17th";
                break;
            case 18:
                t_fout = "18th";
                break;
            case 19:
                t_fout = "19th";
                break;
            case 20:
                t_fout = "20th";
                break;
            case 21:
                t_fout = "21st";
                break;
            case 22:
                t_fout = "22nd";
                break;
            case 23:
                t_fout = "23rd";
                break;
            case 24:
                t_fout = "24th";
                break;
            case 25:
                t_fout = "25th";
                break;
            case 26:
                t_fout = "26th";
                break;
            case 27:
                t_fout = "27th";
                break;
            case 28:
                t_fout = "28th";
                break;
            case 29:
                t_fout = "29th";
                break;
            case 30:
                t_fout = "30th";
                break;
        }
        return t_fout;
    }

    /**
     * Draws the score, rolling the shown value toward the real one by a sixth of the gap per tick
     * with integer division and snapping when under 6 apart. Going from 0 to 250 it shows 41, then
     * 75, and so on.
     */
    public final int p_ScoreDisplay() {
        this.m_ShowScore -= (this.m_ShowScore - this.m_Score) / 6;
        if (bb_math.g_Abs(this.m_ShowScore - this.m_Score) < 6) {
            this.m_ShowScore = this.m_Score;
        }
        if (this.m_ScreenshotMode == 1) {
            return 0;
        }
        p_ResetDraw();
        p_SetCol(100.0f, 255.0f, 100.0f, 0.8f);
        p_SetSize(2.0f, -3717.0f);
        p_Text(bb_.g_jscrw / 2.0f, 28.0f, p_rstr(this.m_ShowScore, 8, "0"), 1.0f, 1.0f, 0);
        p_SetSize(1.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 100.0f, 0.8f);
        // Finds the next score to beat. Scanning up from the bottom, the highest entry the score
        // beats (or that is empty) makes the entry above it the target. With best
        // [900,500,300,0,...] and score 400 it shows "2nd" with 500, and if nothing qualifies it
        // shows "11th" with the tenth entry.
        this.m_a = 10;
        this.m_b = this.m_High[((this.m_GameType - 1) * 10) + 9];
        this.m_m = 9;
        while (this.m_m >= 1) {
            if (this.m_Score > this.m_High[((this.m_GameType - 1) * 10) + this.m_m] || this.m_High[((this.m_GameType - 1) * 10) + this.m_m] == 0) {
                this.m_a = this.m_m - 1;
                this.m_b = this.m_High[((this.m_GameType - 1) * 10) + (this.m_m - 1)];
            }
            this.m_m--;
        }
        p_SetSize(1.0f, -3717.0f);
        p_Text(bb_.g_jscrw / 2.0f, 10.0f, p_Nth(this.m_a + 1) + " " + p_rstr(this.m_b, 8, "0"), 1.0f, 1.0f, 0);
        p_SetCol(255.0f, 255.0f, 255.0f, 0.8f);
        this.m_x = (int) ((bb_.g_jscrw / 2.0f) + 64.0f);
        p_SetSize(0.75f, -3717.0f);
        this.m_n = 1;
        // One icon per spare life, 16 units apart, right of centre.
        while (((float) this.m_n) <= this.m_plr[99]) {
            this.m_x += 16;
            p_DrawImg(97, (float) this.m_x, 24.0f, 11.0f);
            this.m_n++;
        }
        p_ResetDraw();
        return 0;
    }

	/**
	 * One tick of play. It eases the camera, reads input, refreshes blob paths every 9 ticks, then
	 * updates and queues the board, sliding bricks, blobs, player, target lamps and ready banner,
	 * and ends the level or the life when their conditions are met.
	 */
	public final int p_Game() {
		float t_fz=0.0f,t_fzs=0.0f,t_cx=0.0f,t_cy=0.0f,t_spd=0.0f;
		p_DoBG(m_lr,m_lg,m_lb,256.0f-379.0f);
		m_dx=(m_scrx-m_aimx)/8.0f;
		m_dy=(m_scry-m_aimy)/8.0f;
		m_scrx-=m_dx;
		m_scry-=m_dy;
		p_AnalogueControl();
		m_plr[15]+=1.0f;
		if(m_plr[15]>8.0f){
			p_Pathfinder();
			m_plr[15]=0.0f;
		}
		// cell size: fit a 16x12 board into the screen
		t_fz=(bb_.g_jscrh-64.0f)/12.0f;
		if((bb_.g_jscrw)/16.0f<t_fz)t_fz=(bb_.g_jscrw)/16.0f;
		// Sprite scale is relative to a 32-unit cell. Columns are centred with column 7.5 in the
		// middle, and row 11 sits at jscrh minus one cell. On a 480 by 320 virtual screen a cell
		// is min(256/12, 30), about 21.3 units.
		t_fzs=t_fz/32.0f;
		t_cx=(bb_.g_jscrw)/2.0f-7.5f*t_fz;
		t_cy=(bb_.g_jscrh)-12.0f*t_fz;
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(t_fzs,-3717.0f);
		m_plr[35]=0.0f;
		for(m_x=0;m_x<=15;m_x+=1){
			for(m_y=0;m_y<=11;m_y+=1){
				m_i=(m_y*20+m_x)*10;
				m_dx=(float)m_x*t_fz+t_cx;
				m_dy=(float)m_y*t_fz+t_cy;
				// First board pass: target marks and locked colours. A locked cell's pop scale
				// shrinks from 1 to 0.75, and m_plr[35] counts locked cells this tick.
				if(m_grid[m_i+9]==1.0f){
					p_DrawImg(1,m_dx,m_dy,0.0f);
				}
				if(m_grid[m_i+8]>0.0f){
					m_plr[35]+=1.0f;
					m_grid[m_i+7]-=0.025f;
					if(m_grid[m_i+7]<0.75f)m_grid[m_i+7]=0.75f;
					p_SetSize(m_grid[m_i+7]*t_fzs,-3717.0f);
					p_DrawImg(2,m_dx,m_dy,m_grid[m_i+8]-1.0f);
					p_SetSize(t_fzs,-3717.0f);
				}
			}
		}
		p_SetSize(t_fzs,-3717.0f);
		for(m_x=0;m_x<=15;m_x+=1){
			for(m_y=0;m_y<=11;m_y+=1){
				m_i=(m_y*20+m_x)*10;
				// Second pass: each brick is drawn at its cell plus its slide offset. Offsets move
				// 0.05 per tick toward 0, so a pushed brick takes 20 ticks to settle, the same as
				// the player's push step.
				m_dx=(((float)m_x+m_grid[m_i+3])*t_fz)+t_cx;
				m_dy=(((float)m_y+m_grid[m_i+4])*t_fz)+t_cy;
				if(m_grid[m_i+3]>0.0f){
					m_grid[m_i+3]-=0.05f;
					if(m_grid[m_i+3]<0.0f){
						m_grid[m_i+3]=0.0f;
					}
				}
				if(m_grid[m_i+3]<0.0f){
					m_grid[m_i+3]+=0.05f;
					if(m_grid[m_i+3]>0.0f){
						m_grid[m_i+3]=0.0f;
					}
				}
				if(m_grid[m_i+4]>0.0f){
					m_grid[m_i+4]-=0.05f;
					if(m_grid[m_i+4]<0.0f){
						m_grid[m_i+4]=0.0f;
					}
				}
				if(m_grid[m_i+4]<0.0f){
					m_grid[m_i+4]+=0.05f;
					if(m_grid[m_i+4]>0.0f){
						m_grid[m_i+4]=0.0f;
					}
				}
				m_s=(int)(m_grid[m_i+0]);
				if(m_s>0){
					if(m_grid[m_i+3]!=0.0f || m_grid[m_i+4]!=0.0f){
						// a moving brick squashes any blob it touches
						for(m_m=0;m_m<=50;m_m+=1){
							m_u=m_m*10;
							// Only fully grown blobs (slot 7 at 1) within 0.65 cells of the moving
							// brick are squashed. Slot 9 set to 1 makes the dying blob award its
							// points once.
							if(m_obj[m_u]==1.0f && m_obj[m_u+7]==1.0f){
								m_a=(int)(((m_obj[m_u+1]+m_obj[m_u+3])*t_fz)+t_cx);
								m_b=(int)(((m_obj[m_u+2]+m_obj[m_u+4])*t_fz)+t_cy);
								m_k=0;
								if(bb_math.g_Abs2(m_dx-((float)m_a))<0.65f*t_fz)if(bb_math.g_Abs2(m_dy-((float)m_b))<0.65f*t_fz)m_k=1;
								if(m_k==1){
									m_obj[m_u+0]=2.0f;
									m_obj[m_u+5]=0.0f;
									m_obj[m_u+6]=bb_random.g_Rnd2(-0.4f,0.4f);
									m_obj[m_u+9]=1.0f;
								}
							}
						}
					}
					p_DrawImg(2,m_dx,m_dy,(float)(m_s-1));
					// draw the wrapped copy when a brick slides over an edge
					if(((float)m_x)+m_grid[m_i+3]<0.0f){
						m_dx=(((float)m_x)+16.0f+m_grid[m_i+3])*t_fz+t_cx;
						m_dy=(((float)m_y)+m_grid[m_i+4])*t_fz+t_cy;
						p_DrawImg(2,m_dx,m_dy,(float)(m_s-1));
					}
					if(((float)m_x)+m_grid[m_i+3]>15.0f){
						m_dx=(((float)m_x)-16.0f+m_grid[m_i+3])*t_fz+t_cx;
						m_dy=(((float)m_y)+m_grid[m_i+4])*t_fz+t_cy;
						p_DrawImg(2,m_dx,m_dy,(float)(m_s-1));
					}
					if(((float)m_y)+m_grid[m_i+4]<0.0f){
						m_dx=(((float)m_x)+m_grid[m_i+3])*t_fz+t_cx;
						m_dy=(((float)m_y)+12.0f+m_grid[m_i+4])*t_fz+t_cy;
						p_DrawImg(2,m_dx,m_dy,(float)(m_s-1));
					}
					if(((float)m_y)+m_grid[m_i+4]>11.0f){
						m_dx=(((float)m_x)+m_grid[m_i+3])*t_fz+t_cx;
						m_dy=(((float)m_y)-12.0f+m_grid[m_i+4])*t_fz+t_cy;
						p_DrawImg(2,m_dx,m_dy,(float)(m_s-1));
					}
					// A coloured crate resting on an unlocked target locks it: the colour moves to
					// slot 8, the crate is removed and 250 points are awarded.
					if(m_grid[m_i+3]==0.0f && m_grid[m_i+4]==0.0f && m_grid[m_i+0]>0.0f && m_grid[m_i+0]<9.0f && m_grid[m_i+9]==1.0f && m_grid[m_i+8]==0.0f){
						m_grid[m_i+8]=m_grid[m_i+0];
						p_PlaySFX(3,1.0f,1.0f,0.0f);
						p_Gimme(250,m_dx,m_dy);
						m_grid[m_i+7]=1.0f;
                        m_grid[m_i+0]=0.0f;
					}
				}
			}
		}
		// Vertical tests come last and override horizontal ones, so a diagonal input moves up or
		// down.
		m_d=0;
		if(m_ControlX < -0.35f)m_d=4;//left
		if(m_ControlX > 0.35f)m_d=2;//right
		if(m_ControlY < -0.35f)m_d=1;//up
		if(m_ControlY > 0.35f)m_d=3;//down

		// Ready delay: counts down 0.01 per tick and snaps to 0 below 0.05. Movement and spawning
		// wait for it.
		m_plr[30]-=0.01f;
		if(m_plr[30]<0.05f){
			m_plr[30]=0.0f;
		}
		// The player's slide offset eases toward 0 by m_plr[7] per tick: 10 ticks for a plain
		// step, 20 for a push.
		if(m_plr[18]==0.0f){
			if(m_plr[30]==0.0f){
				if(m_plr[3]>0.0f){
					m_plr[3]-=m_plr[7];
					if(m_plr[3]<0.0f)m_plr[3]=0.0f;
				}
				if(m_plr[3]<0.0f){
					m_plr[3]+=m_plr[7];
					if(m_plr[3]>0.0f)m_plr[3]=0.0f;
				}
				if(m_plr[4]>0.0f){
					m_plr[4]-=m_plr[7];
					if(m_plr[4]<0.0f)m_plr[4]=0.0f;
				}
				if(m_plr[4]<0.0f){
					m_plr[4]+=m_plr[7];
					if(m_plr[4]>0.0f)m_plr[4]=0.0f;
				}
			}
		}
		// A new step starts only when the last slide is done, the player is alive, the ready delay
		// is over and the level is not falling away. The cell changes at once, and the offset of
		// ±1 makes the sprite slide from the old cell.
		if(m_plr[3]==0.0f && m_plr[4]==0.0f && m_plr[18]==0.0f && m_plr[30]==0.0f && m_plr[36]==0.0f){
			if(m_d==1){
				p_PushBricks((int)(m_plr[1]),(int)(m_plr[2]),0,-1);
				m_plr[2]-=1.0f;
				m_plr[4]=1.0f;
			}
			if(m_d==3){
				p_PushBricks((int)(m_plr[1]),(int)(m_plr[2]),0,1);
				m_plr[2]+=1.0f;
				m_plr[4]=-1.0f;
			}
			if(m_d==4){
				p_PushBricks((int)(m_plr[1]),(int)(m_plr[2]),-1,0);
				m_plr[1]-=1.0f;
				m_plr[3]=1.0f;
			}
			if(m_d==2){
				p_PushBricks((int)(m_plr[1]),(int)(m_plr[2]),1,0);
				m_plr[1]+=1.0f;
				m_plr[3]=-1.0f;
			}
		}
		p_ResetDraw();
		// Blob speed per game type. Offsets shrink 0.025, 0.035 or 0.045 per tick, so one cell
		// takes 40, about 29 or about 23 ticks.
		t_spd=0.025f;
		if(m_GameType==2){
			t_spd=0.035f;
		}
		if(m_GameType==3){
			t_spd=0.045f;
		}
        m_plr[31]=0.0f;
		for(m_n=0;m_n<=50;m_n+=1){
			m_i=m_n*10;
			if(m_obj[m_i+0]==1.0f){
				m_plr[31]+=1.0f;
				// New blobs grow by 0.015 per tick and snap to 1 above 0.95. They do not move
				// before then.
				if(m_obj[m_i+7]<1.0f)m_obj[m_i+7]+=0.015f;
				if(m_obj[m_i+7]>0.95f){
					m_obj[m_i+7]=1.0f;
				}
				m_x=(int)(m_obj[m_i+1]);
				m_y=(int)(m_obj[m_i+2]);
				m_j=0;
				if(m_x>-1 && m_y>-1 && m_x<16 && m_y<12){
					m_j=(int)(m_grid[(m_y*20+m_x)*10+6]);
					m_k=(int)(m_grid[(m_y*20+m_x)*10]);
				}
				if(m_obj[m_i+3]==0.0f && m_obj[m_i+4]==0.0f){
					// pick a direction that follows the path values downhill
					m_u=0;
					// Checks run left, right, up, down, and each match overwrites the last, so
					// when several neighbours are closer to the player the vertical ones win. With
					// no closer neighbour there is a 30 percent chance of a random direction.
					// Directions are 1 up, 2 right, 3 down and 4 left.
					if(m_x>0){
						if(m_grid[(m_y*20+(m_x-1))*10+6]<m_j){
							if(m_grid[(m_y*20+(m_x-1))*10+6]>0.0f){
								m_u=4;
							}
						}
					}
					if(m_x<15){
						if(m_grid[(m_y*20+(m_x+1))*10+6]<m_j){
							if(m_grid[(m_y*20+(m_x+1))*10+6]>0.0f){
								m_u=2;
							}
						}
					}
					if(m_y>0){
						if(m_grid[((m_y-1)*20+m_x)*10+6]<m_j){
							if(m_grid[((m_y-1)*20+m_x)*10+6]>0.0f){
								m_u=1;
							}
						}
					}
					if(m_y<11){
						if(m_grid[((m_y+1)*20+m_x)*10+6]<m_j){
							if(m_grid[((m_y+1)*20+m_x)*10+6]>0.0f){
								m_u=3;
							}
						}
					}
					if(m_u==0){
						if(bb_random.g_Rnd2(0.0f,10.0f)<3.0f){
							m_u=p_Rand(1.0f,4.0f);
						}
					}
					m_obj[m_i+9]=(float)(m_u);
					// Moves that would leave the board, or that come before the blob is grown, are
					// cancelled. A move into a filled cell simply does not happen.
					if(m_x==0){
						if(m_obj[m_i+9]==4.0f){
							m_obj[m_i+9]=0.0f;
						}
					}
					if(m_y==0){
						if(m_obj[m_i+9]==1.0f){
							m_obj[m_i+9]=0.0f;
						}
					}
					if(m_x==15){
						if(m_obj[m_i+9]==2.0f){
							m_obj[m_i+9]=0.0f;
						}
					}
					if(m_y==11){
						if(m_obj[m_i+9]==3.0f){
							m_obj[m_i+9]=0.0f;
						}
					}
					if(m_obj[m_i+7]<1.0f){
						m_obj[m_i+9]=0.0f;
					}
					if(m_obj[m_i+9]==4.0f){
						if(m_grid[(m_y*20+(m_x-1))*10+0]==0.0f){
							m_obj[m_i+1]-=1.0f;
							m_obj[m_i+3]=1.0f;
						}
					}
					if(m_obj[m_i+9]==2.0f){
						if(m_grid[(m_y*20+(m_x+1))*10+0]==0.0f){
							m_obj[m_i+1]+=1.0f;
							m_obj[m_i+3]=-1.0f;
						}
					}
					if(m_obj[m_i+9]==1.0f){
						if(m_grid[((m_y-1)*20+m_x)*10+0]==0.0f){
							m_obj[m_i+2]-=1.0f;
							m_obj[m_i+4]=1.0f;
						}
					}
					if(m_obj[m_i+9]==3.0f){
						if(m_grid[((m_y+1)*20+m_x)*10+0]==0.0f){
							m_obj[m_i+2]+=1.0f;
							m_obj[m_i+4]=-1.0f;
						}
					}
				}
				if(m_obj[m_i+3]>0.0f){
					m_obj[m_i+3]-=t_spd;
					if(m_obj[m_i+3]<0.0f){
						m_obj[m_i+3]=0.0f;
					}
				}
				if(m_obj[m_i+4]>0.0f){
					m_obj[m_i+4]-=t_spd;
					if(m_obj[m_i+4]<0.0f){
						m_obj[m_i+4]=0.0f;
					}
				}
				if(m_obj[m_i+3]<0.0f){
					m_obj[m_i+3]+=t_spd;
					if(m_obj[m_i+3]>0.0f){
						m_obj[m_i+3]=0.0f;
					}
				}
				if(m_obj[m_i+4]<0.0f){
					m_obj[m_i+4]+=t_spd;
					if(m_obj[m_i+4]>0.0f){
						m_obj[m_i+4]=0.0f;
					}
				}
				p_SetSize(m_obj[m_i+7]*t_fzs,-3717.0f);
				m_dx=(m_obj[m_i+1]+m_obj[m_i+3])*t_fz+t_cx;
				m_dy=(m_obj[m_i+2]+m_obj[m_i+4])*t_fz+t_cy+m_plr[36];
				// The animation phase wanders with a sine of time, kept in 0..13 and mapped to
				// body frames 21 to 34. Slot 6 adds an eye frame from 42 to 45.
				m_obj[m_i+5]+=(float)Math.sin((bb_app.g_Millisecs()/60+m_n*45)*bb_std_lang.D2R)*0.35f;
				if(m_obj[m_i+5]<0.0f){
					m_obj[m_i+5]+=14.0f;
				}
				if(m_obj[m_i+5]>13.0f){
					m_obj[m_i+5]-=14.0f;
				}
				m_s=(int)(m_obj[m_i+5]%14.0f);
				if(m_s<0){
					m_s+=14;
				}
				m_s+=21;
				p_DrawImg(1,m_dx,m_dy,(float)(m_s));
				m_s=(int)(m_obj[m_i+6]);
				p_DrawImg(1,m_dx,m_dy,(float)(m_s)+42.0f);
				// blob touching the player kills the player
				m_a=(int)(((m_plr[1]+m_plr[3])*t_fz)+t_cx);
				m_b=(int)(((m_plr[2]+m_plr[4])*t_fz)+t_cy+m_plr[36]);
				// Contact means within 0.65 cells on both axes, and counts only while the player
				// is alive and not falling. It starts the death fade.
				if(bb_math.g_Abs2(m_dx-((float)m_a))<0.65f*t_fz){
					if(bb_math.g_Abs2(m_dy-((float)m_b))<0.65f*t_fz){
						if(m_plr[18]==0.0f){
							if(m_plr[36]==0.0f){
								m_plr[17]=1.0f;
								m_plr[18]=1.0f;
								m_plr[25]=0.0f;
								m_plr[26]=bb_random.g_Rnd2(-0.5f,0.5f);
							}
						}
					}
				}
			}
			// Squashed blobs fade 0.01 per tick, award 10 points once, and show a spinning sprite
			// that grows as they fade.
			if(m_obj[m_i+0]==2.0f){
				m_obj[m_i+7]-=0.01f;
				if(m_obj[m_i+7]<0.01f){
					m_obj[m_i+0]=0.0f;
				}
				m_dx=(m_obj[m_i+1]+m_obj[m_i+3])*t_fz+t_cx;
				m_dy=(m_obj[m_i+2]+m_obj[m_i+4])*t_fz+t_cy+m_plr[36];
				if(m_obj[m_i+9]==1.0f){
					m_obj[m_i+9]=0.0f;
					p_Gimme(10,m_dx,m_dy);
					p_PlaySFX(2,1.0f,1.0f,0.0f);
				}
				p_SetSize(m_obj[m_i+7]*t_fzs,-3717.0f);
				m_s=(int)(m_obj[m_i+5]%14.0f);
				if(m_s<0){
					m_s+=14;
				}
				m_s+=21;
				p_DrawImg(1,m_dx,m_dy,(float)(m_s));
				m_obj[m_i+5]-=m_obj[m_i+6];
				p_SetRot(m_obj[m_i+5]);
				m_s=46;
				p_Alpha(m_obj[m_i+7]);
				p_SetSize((2.0f-m_obj[m_i+7])*t_fzs,-3717.0f);
				p_DrawImg(1,m_dx,m_dy,(float)(m_s));
				p_Alpha(1.0f);
			}
		}
		// Blobs spawn from level 2, or from the start on game type 3, with a 1 in 60 chance per
		// tick while below the limit in m_plr[32].
		if(m_plr[45]>1.0f || m_GameType==3){
			if(m_plr[31]<m_plr[32]){
				if(m_plr[30]==0.0f){
					if(m_plr[18]==0.0f){
						if(bb_random.g_Rnd2(0.0f,60.0f)<1.0f){
							if(m_plr[36]==0.0f){
								p_Spawn();
							}
						}
					}
				}
			}
		}
		// A frame around the board, queued after the bricks so it covers parts lying beyond the
		// half-cell margin, including wrapped copies.
		p_SetCol(80.0f,90.0f,120.0f,-3717.0f);
		p_Rect(-128.0f,-128.0f,bb_.g_jscrw+256.0f,128.0f+t_cy-t_fz/2.0f);
		p_Rect(-128.0f,-128.0f,128.0f+t_cx-t_fz/2.0f,bb_.g_jscrh+256.0f);
		p_Rect(15.5f*t_fz+t_cx,-128.0f,bb_.g_jscrw+128.0f-(15.5f*t_fz+t_cx),(bb_.g_jscrh)+256.0f);
		p_Rect(-128.0f,(bb_.g_jscrh)-0.5f*t_fz,bb_.g_jscrw+256.0f,160.0f);
		p_DoParticles(1.0f);
		// Four locked targets end the level. The music stops with a sound once, then blobs and
		// player fall with speed rising 0.15 per tick, and once the offset passes the screen
		// height plus 256 the next, harder level starts.
		if(m_plr[35]>3.0f){
			if(m_plr[37]==0.0f){
				p_StopTune();
				p_PlaySFX(4,bb_random.g_Rnd2(0.8f,1.2f),1.0f,0.0f);
			}
			m_plr[37]+=0.15f;
			m_plr[36]+=m_plr[37];
			if(m_plr[36]>(bb_.g_jscrh)+256.0f){
				m_plr[36]=0.0f;
				m_plr[35]=0.0f;
				m_plr[37]=0.0f;
				p_NextLevel(1);
			}
		}
		p_ResetDraw();
		p_SetSize(t_fzs,-3717.0f);
		m_dx=(m_plr[1]+m_plr[3])*t_fz+t_cx;
		m_dy=(m_plr[2]+m_plr[4])*t_fz+t_cy+m_plr[36];
		// Player animation phase, as for the blobs, mapped to frames 7 to 20.
		m_plr[5]+=(float)Math.sin(bb_app.g_Millisecs()/60*bb_std_lang.D2R)*0.35f;
		if(m_plr[5]<0.0f){
			m_plr[5]+=14.0f;
		}
		if(m_plr[5]>13.0f){
			m_plr[5]-=14.0f;
		}
		m_s=(int)(m_plr[5]%14.0f);
		if(m_s<0){
			m_s+=14;
		}
		m_s+=7;
		if(m_plr[18]==0.0f){
			p_DrawImg(1,m_dx,m_dy,(float)(m_s));
		}
		if(m_plr[18]==1.0f){
			// The death sound plays only on the first tick, while the fade is still exactly 1.
			if(m_plr[18]==1.0f && m_plr[17]==1.0f){
				p_StopTune();
				p_PlaySFX(5,1.0f,1.0f,0.0f);
			}
			m_plr[17]-=0.01f;
			if(m_plr[17]>0.0f){
				p_SetSize(m_plr[17]*t_fzs,-3717.0f);
				p_DrawImg(1,m_dx,m_dy,(float)(m_s));
				for(m_e=0;m_e<=1;m_e+=1){
					p_ThrowParticle(m_dx,m_dy,1,1,p_Rand(0.0f,360.0f),bb_random.g_Rnd2(1.0f,6.0f));
				}
			}
		}
		// Face frame: a push shows frames 38 to 41 for 30 ticks. Afterwards the face is re-picked
		// at random from 35 to 37, more often while m_plr[8] is 1.
		m_plr[9]-=1.0f;
		if(m_plr[9]<0.0f){
			m_plr[9]=0.0f;
		}
		if(m_plr[9]==1.0f || m_plr[9]<1.0f && (bb_random.g_Rnd2(0.0f,30.0f)<1.0f || m_plr[8]==1.0f && bb_random.g_Rnd2(0.0f,10.0f)<1.0f)){
			m_plr[8]=(float)(p_Rand(0.0f,2.0f));
		}
		m_s=(int)(m_plr[8]);
		p_SetRot(0.0f);
		m_s+=35;
		if(m_plr[18]==0.0f){
			p_DrawImg(1,m_dx,m_dy,(float)(m_s));
		}
		if(m_plr[18]==1.0f){
			p_Alpha(m_plr[17]);
			if(m_plr[17]<0.0f)p_Alpha(0);
			m_plr[25]+=m_plr[26];
			p_SetRot(m_plr[25]);
			p_DrawImg(1,m_dx,m_dy,46.0f);
		}
		// player left the board
		if(m_plr[1]<0.0f || m_plr[2]<0.0f || m_plr[1]>15.0f || m_plr[2]>11.0f){
			if(m_plr[18]==0.0f){
				if(m_plr[36]==0.0f){
					// Death is triggered only once the slide offset is under a quarter cell on
					// both axes.
					if(bb_math.g_Abs2(m_plr[3])<0.25f ){
						if(bb_math.g_Abs2(m_plr[4])<0.25f){
							m_plr[17]=1.0f;
							m_plr[18]=1.0f;
							m_plr[25]=0.0f;
							m_plr[26]=bb_random.g_Rnd2(-0.5f,0.5f);
						}
					}
				}
			}
		}
		// About 100 ticks after death the fade passes -0.01. With spare lives left, one is used
		// and a new board is built; with none, the game ends. m_plr[99] starts at 2, so a game has
		// three lives.
		if(m_plr[17]<-0.01f){
			if(m_plr[18]==1.0f){
				if(m_plr[99]<1.0f){
					if(m_EndofGame==0){
						m_EndofGame=1;
						p_StopTune();
					}
				}
				if(m_plr[99]>0.0f){
					m_plr[99]-=1.0f;
					m_plr[17]=0.0f;
					m_plr[18]=0;
					p_NextLevel(0);
				}
			}
		}
		p_ResetDraw();
		for(m_x=0;m_x<=15;m_x+=1){
			for(m_y=0;m_y<=11;m_y+=1){
				m_i=(m_y*20+m_x)*10;
				m_dx=(float)(m_x)*t_fz+t_cx;
				m_dy=(float)(m_y)*t_fz+t_cy;
				m_c=1;
				// Target lamps glow in palette 1 while open and palette 5 once locked.
				if(m_grid[m_i+8]>0.0f){
					m_c=5;
				}
				if(m_grid[m_i+9]==1.0f){
					p_Lamp(m_dx,m_dy,0,0.5f,m_c,0.4f,0);
				}
			}
		}
	
		p_ResetDraw();
		// Ready banner: a black cover at three times the remaining delay, opaque until about a
		// third is left. The text holds at mid-screen until about 0.3 of the delay remains, then
		// slides up.
		if(m_plr[30]>0.0f){
			m_dx=m_plr[30]*(3.0f);
			if(m_dx>1.0f)m_dx=1.0f;
			if(m_dx<0.0f)m_dx=0.0f;
			p_Alpha(m_dx);
			p_SetCol(0,0,0,-3717.0f);
			p_Rect(-128.0f,-128.0f,bb_.g_jscrw+256.0f,bb_.g_jscrh+256.0f);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			p_SetSize(3.0f,-3717.0f);
			m_dy=m_plr[30]*((bb_.g_jscrh)*2.0f)-32.0f;
			if(m_dy>(bb_.g_jscrh)/2.0f)m_dy=(bb_.g_jscrh)/2.0f;
			p_Text(bb_.g_jscrw/2.0f,m_dy,"READY!!",1.0f,1.0f,0);
			p_SetSize(1.5f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,m_dy+24.0f,"Level "+String.valueOf((int)(m_plr[45])),1.0f,1.0f,0);
		}

		p_ScoreDisplay();		
		return 0;
	}
	/**
	 * Queues image t_fi and returns 1 if any touch lies inside its frame while something is
	 * touching; the result is also left in m_o. m_imgd holds density-scaled sizes and m_J_RetinaD
	 * undoes that: image 95, loaded 64 wide, is stored as 128 at density 2 and tested as 64 units
	 * at scale 1.
	 */
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_tx[t_fn]>t_fx-(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*.5f && m_tx[t_fn]<(float)(m_imgd[t_fi*3])*m_J_RetinaD*m_J_Scale_X*.5f+t_fx){
				if(m_ty[t_fn]>t_fy-(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*.5f && m_ty[t_fn]<(float)(m_imgd[t_fi*3+1])*m_J_RetinaD*m_J_Scale_Y*.5f+t_fy){
					if(m_mdAll>0){
						m_o=1;
					}
				}
			}
		}
		return m_o;
	}
	/**
	 * Queues a line from (t_fx,t_fy) to (t_fw,t_fh). Slots 4 and 5 hold the end point, not a size.
	 */
	public final int p_Line(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3715.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Pause panel, drawn in place of the game while m_Paused is 1. It shows a darkening cover, a
	 * coloured trail, the PAUSED title and three buttons sliding in from the left: quit, resume
	 * and options. Keys highlight them through m_PausedMenu values -1, 0 and 1.
	 */
	public final int p_PauseMenu(){
		float t_py;
		p_DoBG(-123,-123,-123,-123.0f);
		p_ResetDraw();
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*.8f));
		p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
		// The panel slides 24 units per tick. m_Paused returns to 0 only after the panel slides
		// back below -32, so play resumes once it has left.
		if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		float t_fx=bb_.g_jscrw/2.0f+96.0f;
		float t_fy=bb_.g_jscrh/2.0f;
		float t_fd=bb_.g_jscrh*.45f;
		// Orbit radius is the smaller of 45 percent of the height and 45 percent of the width less
		// 96.
		if((bb_.g_jscrw-96.0f)*.45f<t_fd){
			t_fd=(bb_.g_jscrw-96.0f)*.45f;
		}
		m_PauseRot=(m_PauseRot+1.0f) % 360.0f;
		m_PauseRotB=(m_PauseRotB+m_PausePulse) % 360.0f;
		m_PauseRotC=(m_PauseRotC+1.5f) % 360.0f;
		t_fx=t_fx+(float)Math.sin(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
		t_fy=t_fy-(float)Math.cos(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
		t_fx=t_fx+(float)Math.sin(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
		t_fy=t_fy-(float)Math.cos(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
		if(p_PlayKeyAll(0,1)!=0){
			m_PauseWave-=1.0f;
		}
		if(p_PlayKeyAll(8,1)!=0){
			m_PauseWave+=1.0f;
		}
		if(m_PauseWave<0.0f){
			m_PauseWave=0.0f;
		}
		if(m_PauseWave>t_fd){
			m_PauseWave=t_fd;
		}
		if(p_PlayKeyAll(3,1)!=0){
			m_PausePulse-=0.25f;
		}
		if(p_PlayKeyAll(5,1)!=0){
			m_PausePulse+=0.25f;
		}
		if(m_PausePulse<0.0f){
			m_PausePulse=0.0f;
		}
		if(m_PausePulse>128.0f){
			m_PausePulse=128.0f;
		}
		p_SetCol(100.0f,255.0f,100.0f,0.8f);
		p_Text(bb_.g_jscrw-8.0f,bb_.g_jscrh-8.0f,String.valueOf((int)(m_PauseWave))+":"+String.valueOf((int)(m_PausePulse)),2.0f,2.0f,0);
		// The newest point goes in entries 202 and 203. Each tick every segment is drawn and every
		// point shifts one place toward the start, so the trail is 101 segments long and follows
		// the head.
		m_PauseBit[202]=t_fx;
		m_PauseBit[203]=t_fy;
		m_n=0;
		while(m_n<=100){
			// Each segment's colour comes from sines of its index, each channel clamped to 0..255.
			m_r=(int)(m_n+(float)Math.sin((m_PauseRotC+m_n*2)*bb_std_lang.D2R)*m_n);
			if(m_r<0){
				m_r=0;
			}
			if(m_r>255){
				m_r=255;
			}
			m_g=(int)(m_n+(float)Math.cos((m_PauseRotC+m_n*2)*bb_std_lang.D2R)*m_n);
			if(m_g<0){
				m_g=0;
			}
			if(m_g>255){
				m_g=255;
			}
			m_b=(int)(m_n-(float)Math.cos((m_PauseRotC+m_n*2)*bb_std_lang.D2R)*m_n);
			if(m_b<0){
				m_b=0;
			}
			if(m_b>255){
				m_b=255;
			}
			p_SetCol((float)(m_r),(float)(m_g),(float)(m_b),1.0f);
			p_Line(m_PauseBit[m_n*2],m_PauseBit[m_n*2+1],m_PauseBit[m_n*2+2],m_PauseBit[m_n*2+3]);
			p_Line(m_PauseBit[m_n*2]-.5f,m_PauseBit[m_n*2+1]-.5f,m_PauseBit[m_n*2+2]-.5f,m_PauseBit[m_n*2+3]-.5f);
			m_PauseBit[m_n*2]=m_PauseBit[m_n*2+2];
			m_PauseBit[m_n*2+1]=m_PauseBit[m_n*2+3];
			m_n=m_n+1;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(4.0f,-3717.0f);
		p_Text(96.0f+bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"PAUSED",1.0f,1.0f,0);
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,(float)(m_PausedIn-150),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(bb_.g_jscrw/2.0f-128.0f,(float)(m_PausedIn-154),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(bb_.g_jscrw/2.0f-132.0f+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-158),8.0f,16.0f);
			// Touching the slider toggles overscan between 1 and 96, because each check uses the
			// old value: 64 becomes 1, and 1 becomes 96.
			if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,(float)(m_PausedIn-158),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			// Face buttons 14 and 15 step overscan by 16 within 1 to 96. The track is 256 units
			// for 96 steps, 2.67 per unit.
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]=m_Set[14]-16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]=m_Set[14]+16;
				m_kdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		// Buttons sit at x 64 when the panel is fully in and further left while it slides.
		t_py=(bb_.g_jscrh/2.0f)-(float)(m_PausedIn);
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-t_py);
		m_y=196;
		// The resume button starts the slide out. m_Paused stays 1 until the slide finishes.
		if(p_Button(97,(float)(m_x),(float)(m_y),3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(99,1.2f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-t_py);
		m_y=96;
		// Quit ends the game at once: the pause is dropped, m_EndofGame is set, and m_EndReason -1
		// makes the game-over overlay show "Quit Game".
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_EndofGame=1;
			m_EndReason=-1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_EndReason=-1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
		}
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)(64.0f-t_py);
		m_y=296;
		if(m_OptionsOn==0){
			m_CogSpin+=.2f;
		}
		p_SetRot(0.0f-m_CogSpin*.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(99,0.8f,0.5f,0.0f);
			}
		}
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	/**
	 * Runs every play tick, paused or not. It handles pause requests from a back button, from face
	 * button 13 when bb_.g_isOuya is 1, or from the corner pause icon, and draws the pause panel
	 * while paused.
	 */
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		if((p_PlayKeyAll(99,1)!=0 || (p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1)) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_ScreenshotMode==0){
			// The pause icon is faint unless the game was started by touch.
			if(m_KeyPadMouse!=2){
				p_Alpha(.2f);
			}
			if(p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
				m_Paused=1;
				m_PausedMove=1;
				m_mdis=1;
				m_PausedMenu=0;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			p_Alpha(1.0f);
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	public final int p_ResetObj(){
		for(int t_fn=0;t_fn<=5099;t_fn=t_fn+1){
			m_obj[t_fn]=0.0f;
		}
		return 0;
	}
	/**
	 * Clears all five million grid floats, not just the board cells.
	 */
	public final int p_ResetGrid(){
		for(int t_fn=0;t_fn<=4999999;t_fn=t_fn+1){
			m_grid[t_fn]=0.0f;
		}
		return 0;
	}
	/**
	 * Sets the random seed, using the clock when given -37171650, then draws and discards 21
	 * values.
	 */
	public final int p_SeedRnd(int t_fseed){
		bb_random.g_Seed=t_fseed;
		if(t_fseed==-37171650){
			bb_random.g_Seed=bb_app.g_Millisecs();
		}
		for(int t_fn=0;t_fn<=20;t_fn=t_fn+1){
			bb_random.g_Rnd2(0.0f,10.0f);
		}
		return 0;
	}
	/**
	 * Reseeds from the clock and places stars at random over the screen plus an 8-unit margin. A
	 * new count is accepted only between 1 and 499.
	 */
	public final int p_ResetStars(int t_newfigure){
		p_SeedRnd(bb_app.g_Millisecs());
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		for(int t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10]=p_Rand(0.0f,255.0f);
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(.2f,.8f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-.5f,.5f);
		}
		return 0;
	}
	/**
	 * Frees every particle. A new pool size is accepted only between 1 and 499, which fits the
	 * 5100-float array.
	 */
	public final int p_ResetParticles(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			m_Part[t_apart*10]=0.0f;
		}
		return 0;
	}
	public final int p_ResetPlayers(){
		for(int t_fn=0;t_fn<=499;t_fn=t_fn+1){
			m_plr[t_fn]=0.0f;
		}
		return 0;
	}
	/**
	 * Clears all per-game state: blobs, board, stars, particles, player slots, pause, score,
	 * ending flags and camera.
	 */
	public final int p_FlushGame(){
		p_ResetObj();
		p_ResetGrid();
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_EndReason=0;
		m_scrx=0.0f;
		m_scry=0.0f;
		m_aimx=0.0f;
		m_aimy=0.0f;
		return 0;
	}
	/**
	 * Builds a new game. Switching to mode 10 first lets p_OnUpdate run p_Game in the same tick.
	 * It then clears state, builds the first board, and sets two spare lives, level 1, and a blob
	 * limit of 0, 1 or 3 by game type. The board is built while m_plr[45] is still 0, so targets
	 * go only on empty cells.
	 */
	public final int p_LoadGame(){
		m_GameMode=10;
		p_FlushGame();
		p_NextLevel(0);
		m_plr[15]=0.0f;
		m_plr[99]=2.0f;
		m_plr[32]=0.0f;
		if(m_GameType==2){
			m_plr[32]=1.0f;
		}
		if(m_GameType==3){
			m_plr[32]=3.0f;
		}
		p_PlayTune("decided",1);
		m_plr[45]=1.0f;
		return 0;
	}
	
	/**
	 * Queues a filled triangle. Slots 1 to 6 hold the three vertices, so a triangle entry has no
	 * scale, rotation or frame. If either other point lies right of the second, the first and
	 * third are swapped, reversing the winding.
	 */
	public final int p_Tri( float t_fx1,float t_fy1,float t_fx2,float t_fy2,float t_fx3,float t_fy3 ){
		if( m_sprtup<37485){
			m_sprt[m_sprtup]=-3714.0f;
			var t_convex=1;
			if( t_fx1>t_fx2 || t_fx3>t_fx2 ){
				t_convex=0;
			}
			if( t_convex==1 ){
				m_sprt[m_sprtup+1]=t_fx1;
				m_sprt[m_sprtup+2]=t_fy1;
				m_sprt[m_sprtup+3]=t_fx2;
				m_sprt[m_sprtup+4]=t_fy2;
				m_sprt[m_sprtup+5]=t_fx3;
				m_sprt[m_sprtup+6]=t_fy3;
			}
			if( t_convex==0 ){
				m_sprt[m_sprtup+5]=t_fx1;
				m_sprt[m_sprtup+6]=t_fy1;
				m_sprt[m_sprtup+3]=t_fx2;
				m_sprt[m_sprtup+4]=t_fy2;
				m_sprt[m_sprtup+1]=t_fx3;
				m_sprt[m_sprtup+2]=t_fy3;
			}
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	
	/**
	 * Finds the rank the current score would take in the best list of its type: the first entry it
	 * equals or beats, 1 to 10. The rank is left in m_n and returned as text ("1st!" for first),
	 * or as an empty string with m_n 0. After p_LoadMenu has inserted the score, it matches its
	 * own entry.
	 */
	public final String p_MyNth(){
		var t_fout="";
	    m_n=0;
	    for( m_m=0;m_m<=9;m_m=m_m+1 ){
	        if( m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0 ){
	        	m_n=m_m+1;
	        }
	    }
	    if( m_n==1 ){
	    	t_fout="1st!";
	    }else{if( m_n==2 ){
	    	t_fout="2nd";
	    }else{if( m_n==3 ){
	    	t_fout="3rd";
	    }else{if( m_n==4 ){
	    	t_fout="4th";
	    }else{if( m_n==5 ){
	    	t_fout="5th";
	    }else{if( m_n==6 ){
	    	t_fout="6th";
	    }else{if( m_n==7 ){
	    	t_fout="7th";
	    }else{if( m_n==8 ){
	    	t_fout="8th";
	    }else{if( m_n==9 ){
	    	t_fout="9th";
	    }else{if( m_n==10 ){
	    	t_fout="10th";
	    }
	    }
	    }
	    }
	    }
	    }
	    }
	    }
	    }
	    }
	    return t_fout;
	}
	
	/**
	 * Game-over overlay. While the game is ending in play, m_Ending counts up each tick, and at 90
	 * the mode switches to 2, which records the score, with m_Ending set to 75. Back in the menu
	 * m_Ending drops by 2 per tick, so the overlay fades over about 38 ticks.
	 */
	public final int p_GameOver(){
		//Creates game over screen
		if( m_Ending>0 ){
			// Locks input and sets the menu key-repeat delay to 240, so keys still held from play
			// do nothing for a while.
			m_plr[21]=240.0f;
			m_kdis=1;
			m_mdis=1;
		    // Cover alpha is m_Ending/40, capped at 0.7 (reached at tick 28).
		    var t_floaty=m_Ending/40.0f;
		    if( t_floaty>0.7f ){
		    	t_floaty=0.7f;
		    }
			if( bb_.g_FadeOutStyle==1 ){
				p_SetCol(0.0f,0.0f,0.0f,t_floaty);
				p_Rect(-(1.0f+bb_.g_overscan),-(1.0f+bb_.g_overscan),bb_.g_jscrw+(1.0f+bb_.g_overscan)*2.0f,bb_.g_jscrh+(1.0f+bb_.g_overscan)*2.0f);
			}else{if( bb_.g_FadeOutStyle==2 ){
				p_SetCol(0.0f,0.0f,0.0f,t_floaty);
				// Fan of 10-degree triangles of radius 800 around the bottom centre, alternating
				// between alpha and its square. In play the fan grows as m_b rises by one every
				// two ticks; in the menu it shrinks as m_t rises.
				int t_cx=(int)(bb_.g_jscrw/2.0f),t_cy=(int)(bb_.g_jscrh+bb_.g_overscan),t_cs=800,t_cbx=10,t_cn=0,t_ca=0,t_cb=0,t_cc=0,t_cd=0;
				m_t=-12;
				m_b=12;
				if( m_GameMode>9 ){
					m_b=(m_Ending/2-12);
					if( m_b>12 ){
						m_b=12;
					}
				}
				if( m_GameMode<10 ){
					m_t=(12-m_Ending/4);
					if( m_t<-12 ){
						m_t=-12;
					}
				}
				for( t_cn=m_t;t_cn<=m_b;t_cn=t_cn+1 ){
					// m_t is reused here as a time offset that turns the fan; the loop bounds were
					// read before this.
					m_t=(bb_app.g_Millisecs()/60)%20;
					t_ca=(int)(t_cx+(float)Math.sin( (t_cn*t_cbx+m_t)*bb_std_lang.D2R )*t_cs);
					t_cb=(int)(t_cy-(float)Math.cos( (t_cn*t_cbx+m_t)*bb_std_lang.D2R )*t_cs);
					t_cc=(int)(t_cx+(float)Math.sin( (t_cn*t_cbx+t_cbx+m_t)*bb_std_lang.D2R )*t_cs);
					t_cd=(int)(t_cy-(float)Math.cos( (t_cn*t_cbx+t_cbx+m_t)*bb_std_lang.D2R )*t_cs);
					m_J_A=t_floaty;
					if( bb_math.g_Abs( t_cn%2 )==0 ){
						m_J_A=t_floaty*t_floaty;
					}
					p_Tri( t_cx,t_cy,t_ca,t_cb,t_cc,t_cd );
				}
			}else{
				p_SetCol(0.0f,0.0f,0.0f,t_floaty);
				p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			}
			}
			//Slides in words from edge of the screen
			m_y=m_Ending*12;
			// Stops at 45 percent of the screen height. At 12 units per tick that takes about 12
			// ticks on a 320-high screen.
			if( m_y>bb_.g_jscrh*0.45f ){
				m_y=(int)(bb_.g_jscrh*0.45f);
			}
	
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,m_y*2,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect(bb_.g_jscrw-m_y*2,bb_.g_jscrh*0.55f-8.0f,m_y*2+1,16.0f);
	
			p_ResetDraw();
			
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			if( m_EndReason==-1 ){
				
				p_Text((0.35f)*bb_.g_jscrw,m_y,"Quit",1.0f,1.0f,0);	
				p_Text((0.65f)*bb_.g_jscrw,bb_.g_jscrh-m_y,"Game",1.0f,1.0f,0);
			}else{
				p_Text((0.35f)*bb_.g_jscrw,m_y,"GAME",1.0f,1.0f,0);	
				p_Text((0.65f)*bb_.g_jscrw,bb_.g_jscrh-m_y,"OVER",1.0f,1.0f,0);
			}
			// Called for its effect on m_n. A nonzero rank shows the new-highscore banner.
			p_MyNth();
			if( m_n>0 ){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect((bb_.g_jscrw*0.35f),bb_.g_jscrh-m_y/1.5f-16.0f,bb_.g_jscrw*0.3f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text(0.5f*(bb_.g_jscrw),bb_.g_jscrh-m_y/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f,0);
			}
		}
		if( m_GameMode==10 ){
			m_Ending+=1;
			if( m_Ending==90 ){
				m_GameMode=2;
				m_Ending=75;
				if( bb_.g_HasMusicStream==1 ){
					p_StopTune();
				}
			}
		}
		if( m_GameMode<10 ){
			m_Ending-=2;
			if( m_Ending<0 ){
				m_Ending=0;
			}
		}
		return 0;
	}
	
	//Draws the area and reports whether any active touch lies within it.
	public final int p_Touch( float t_fx,float t_fy,float t_fw,float t_fh ){
		p_Rect( t_fx,t_fy,t_fw,t_fh );
		var t_fo=0;
		for( var t_fn=0;t_fn<=9;t_fn=t_fn+1 ){
			// The hit area extends 6 units before the left and top edges and 12 beyond the right
			// and bottom.
			if( m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-6.0f && m_ty[t_fn]>t_fy-6.0f && m_tx[t_fn]<t_fx+t_fw+12.0f && m_ty[t_fn]<t_fy+t_fh+12.0f ){
				t_fo=1;
			}
		}
		return t_fo;
	}
	/**
	 * Options panel, drawn over the current screen while it slides or is open. It sets both global
	 * input locks every tick so the screen beneath ignores input, and uses its own locks, held
	 * until the panel is fully open. Rows are back, sound volume, music volume when streaming
	 * exists, and quit when bb_.g_isOuya is 1 and not paused. m_OptionsSelect picks a row by keys,
	 * and m_o ends as the last row number.
	 */
	public final int p_OptionBox(){
		p_ResetDraw();
		if(bb_.g_isOuya==1){
			p_Rect(0.0f,0.0f,16.0f,8.0f);
			p_Rect(0.0f,0.0f,8.0f,16.0f);
			p_Rect(0.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(0.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,0.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,0.0f,8.0f,16.0f);
			p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16.0f,8.0f);
			p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8.0f,16.0f);
		}
		m_kdis=1;
		m_mdis=1;
		if(m_OptionsIn!=30){
			m_Omdis=1;
			m_Okdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// The panel top moves 24 units per slide step: 720 when closed, 0 when open.
		p_Rect(50.0f,(30-m_OptionsIn)*24,bb_.g_jscrw-100.0f,bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin+=0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){
			p_SetSize(2.0f,-3717.0f);
		}
		m_x=100-(30-m_OptionsIn)*12;
		m_y=60;
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		m_s=10;
		p_SetRot(m_CogSpin);
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
		// A back button also closes the panel, and closing saves the settings.
		if(p_PlayKeyAll(99,1)!=0){
			m_a=1;
		}
		if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
			m_kdis=1;
			m_mdis=1;
		}
		p_ResetDraw();
		p_SetSize(2.0f,-3717.0f);
		p_Text((float)(m_x+76),(float)(m_y),"<[BACK]",0.0f,1.0f,0);
		if(bb_.g_isOuya==1){
			m_y=92-(30-m_OptionsIn)*12;
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(0.6f*bb_.g_jscrw,(float)(m_y),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(0.6f*bb_.g_jscrw-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			p_Rect(0.6f*bb_.g_jscrw-132.0f+m_Set[14]*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(0.6f*bb_.g_jscrw,(float)(m_y-8),256.0f,16.0f)!=0 && m_Omdis==0){
				m_Omdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]-16;
				m_Okdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){
				m_Set[14]=m_Set[14]+16;
				m_Okdis=1;
			}
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		m_o=1;
		// Sound mode is forced to 1 here, allowing both effects and music.
		m_Set[5]=1;
		m_x=100;
		m_y=(30-m_OptionsIn)*24+130;
		p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(m_OptionsSelect==m_o){
			p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-(float)((m_x-16)*2),24.0f);
		if(m_a==1){
			m_OptionsSelect=m_o;
		}
		if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){
			m_a=1;
		}
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		p_SetSize(2.0f,-3717.0f);
		// Effect volume steps: 0 loud, 1 normal, 2 quiet, 3 off, matching the multipliers in
		// p_PlaySFX. Out-of-range values reset to 0, and activating the row cycles to the next
		// step.
		if(m_Set[6]==3){
			p_Text((float)(m_x),(float)(m_y),"Sound : [OFF  -  -  -]",0.0f,0.0f,0);
		}
		if(m_Set[6]==2){
			p_Text((float)(m_x),(float)(m_y),"Sound : [- Quiet -  -]",0.0f,0.0f,0);
		}
		if(m_Set[6]==1){
			p_Text((float)(m_x),(float)(m_y),"Sound : [-  - Normal-]",0.0f,0.0f,0);
		}
		if(m_Set[6]==0){
			p_Text((float)(m_x),(float)(m_y),"Sound : [-  -  - Loud]",0.0f,0.0f,0);
		}
		if(m_Set[6]<0 || m_Set[6]>3){
			m_Set[6]=0;
		}
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			m_Set[6]=(m_Set[6]+1)%4;
			m_Okdis=1;
			m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(bb_.g_HasMusicStream==1){
			m_o=2;
			m_Set[5]=1;
			m_x=100;
			m_y=m_y+40;
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),bb_.g_jscrw-(float)((m_x-16)*2),24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){
				m_a=1;
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			if(m_Set[7]==3){
				p_Text((float)(m_x),(float)(m_y),"Music : [OFF  -  -  -]",0.0f,0.0f,0);
			}
			if(m_Set[7]==2){
				p_Text((float)(m_x),(float)(m_y),"Music : [- Quiet -  -]",0.0f,0.0f,0);
			}
			if(m_Set[7]==1){
				p_Text((float)(m_x),(float)(m_y),"Music : [-  - Normal-]",0.0f,0.0f,0);
			}
			if(m_Set[7]==0){
				p_Text((float)(m_x),(float)(m_y),"Music : [-  -  - Loud]",0.0f,0.0f,0);
			}
			if(m_Set[7]<0 || m_Set[7]>3){
				m_Set[7]=0;
			}
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				m_Set[7]=(m_Set[7]+1)%4;
				m_Okdis=1;
				m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				// The new music volume applies at once rather than at the next tune.
				if(m_Set[7]==0){
					bb_audio.g_SetMusicVolume(1.0f);
				}
				if(m_Set[7]==1){
					bb_audio.g_SetMusicVolume(0.7f);
				}
				if(m_Set[7]==2){
					bb_audio.g_SetMusicVolume(0.4f);
				}
				if(m_Set[7]==3){
					bb_audio.g_SetMusicVolume(0.0f);
				}
			}
		}
		if(m_Paused==0 && bb_.g_isOuya==1){
			m_o+=1;
			m_x=(int)(bb_.g_jscrw-264.0f);
			m_y=m_y+40;
			if(m_Orientation==0){
				m_y=m_y+40;
			}
			p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(m_OptionsSelect==m_o){
				p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			m_a=p_Touch((float)(m_x-16),(float)(m_y-2),180.0f,24.0f);
			if(m_a==1){
				m_OptionsSelect=m_o;
			}
			if(m_OptionsSelect==m_o && (p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0)){
				m_a=1;
			}
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(2.0f,-3717.0f);
			p_Text((float)(m_x),(float)(m_y),"Quit",0.0f,0.0f,0);
			if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
				bb_std_lang.error("");
			}
		}
		// Buttons 10, 11 or 15 on the back row close the panel.
		if(m_Okdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
			m_Okdis=1;
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
		// Codes 0 or 3 move back a row and 8 or 5 forward, between 0 and m_o.
		if(m_Okdis==0 && (p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_OptionsSelect>0){
			m_OptionsSelect-=1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_Okdis==0 && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
			m_OptionsSelect+=1;
			m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// The panel's locks clear only when input is released.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Loads effect t_fs from sfx/ with the number zero-padded to three digits: 5 gives sfx/005.wav
	 * and 42 gives sfx/042.wav.
	 */
	public final int p_LoadSFX(int t_fs){
		m_sfx[t_fs]=null;
		if(t_fs<10){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99){
			m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	/**
	 * Creates a blank image of the given size in slot t_fi. Unlike p_LoadImg, the size is not
	 * scaled by density, and m_ToTileNum remembers the slot.
	 */
	public final int p_ReserveImg(int t_fi,int t_width,int t_height){
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_CreateImage(t_width,t_height,1,1);
		m_imgd[t_fi*3]=t_width;
		m_imgd[t_fi*3+1]=t_height;
		m_imgd[t_fi*3+2]=1;
		m_ToTileNum=t_fi;
		return 0;
	}
	/**
	 * Staged asset loader. Each call recomputes the density, loads the batch for stage m_J_Loader,
	 * advances the stage and draws the loading screen. Stages 1 to 15 load images and effects, and
	 * the next call sets m_J_Loader to 0, which ends loading. The start jingle plays only the
	 * first time stage 4 runs.
	 */
	public final int p_Loader(){
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		if(bb_.g_UseHDImages==0){
			m_J_Retina=1;
			m_J_RetinaD=1.0f;
		}
		// Each call loads one batch of assets; the stage advances until loading finishes
		int t_stage=m_J_Loader;
		if(t_stage==1){
			p_LoadImg(97,"common/icons",32,32,16,1);
			p_LoadSFX(96);
			p_ReserveImg(81,2048,2048);
		}else{
			if(t_stage==2){
				p_LoadImg(95,"common/Buttons",64,64,16,1);
				p_LoadSFX(1);
			}else{
				if(t_stage==3){
					p_LoadImg(94,"common/dpad",32,32,16,1);
					p_LoadSFX(98);
				}else{
					if(t_stage==4){
						p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
						if(m_FirstLoad_Jingle==0){
							p_PlaySFX(96,1.0f,1.0f,0.0f);
							m_FirstLoad_Jingle=1;
						}
					}else{
						if(t_stage==5){
							p_LoadFont(90,"fonts/shadow_editundo",7,10);
							p_LoadSFX(99);
						}else{
							if(t_stage==6){
								p_LoadImg(99,"menu",256,256,4,1);
								p_LoadImg(98,"logo",256,128,1,1);
								p_LoadSFX(95);
							}else{
								if(t_stage==7){
									p_LoadImg(80,"BadgesA",64,64,64,1);
									p_LoadImg(96,"parts",8,8,256,1);
								}else{
									if(t_stage==8){
										p_LoadImg(85,"common/circle",256,256,4,1);
										p_LoadImg(86,"common/light",32,32,4,1);
									}else{
										if(t_stage==9){
											p_LoadImg(1,"gfx",36,36,49,1);
										}else{
											if(t_stage==10){
												p_LoadImg(2,"Crates",32,32,64,1);
											}else{
												if(t_stage==11){
													p_LoadSFX(1);
												}else{
													if(t_stage==12){
														p_LoadSFX(2);
													}else{
														if(t_stage==13){
															p_LoadSFX(3);
														}else{
															if(t_stage==14){
																p_LoadSFX(4);
															}else{
																if(t_stage==15){
																	p_LoadSFX(5);
																}else{
																	m_J_Loader=0;
																	p_BankLoad();
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The counter advances only while loading; after the last stage it is already 0.
		if(m_J_Loader>0){
			m_J_Loader+=1;
		}
		p_WaitStart(1);
		return 0;
	}
	/**
	 * Like p_Button, but tests only touch point 0 and leaves m_o unchanged.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		return m_tx[0]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[0]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[0]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[0]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0 ? 1 : 0;
	}
	/**
	 * Draws up to 13 badge pop-ups stacked up from the bottom, 34 units apart. A pop-up is active
	 * while its tick is nonzero: it slides in 16 units per tick from 160 left of the screen, is
	 * fully in after 10 ticks, slides out after tick 230 and clears after 240. Icon frames exist
	 * for badge numbers below 64.
	 */
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		for(m_b=0;m_b<=12;m_b=m_b+1){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]+=1;
				m_x=-m_w+m_BadgeTick[m_b]*16;
				if(m_BadgeTick[m_b]>240-(m_w/16)){
					m_x=-m_w+(240-m_BadgeTick[m_b])*16;
				}
				if(m_x>0){
					m_x=0;
				}
				if(m_BadgeTick[m_b]>240){
					m_BadgeTick[m_b]=0;
				}
				p_SetCol(0.0f,0.0f,80.0f,0.8f);
				p_Rect((float)(m_x),(float)(bb_.g_jscrh-(m_b+1)*34),160.0f,32.0f);
				p_SetCol(255.0f,255.0f,255.0f,1.0f);
				p_Text((float)(m_x+16),(float)(4+(bb_.g_jscrh-(m_b+1)*34)),p_BadgeName(m_BadgeGet[m_b]),0.0f,0.0f,0);
				if(m_BadgeGet[m_b]<64){
					p_SetSize(0.5f,-3717.0f);
					p_DrawImg(80,(float)(m_x+(m_w-16)),(float)(bb_.g_jscrh-(m_b+1)*34+16),m_BadgeGet[m_b]);
					p_SetSize(1.0f,-3717.0f);
				}
			}
		}
		return 0;
	}
}
