package com.RenveRex.BlobBox;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;

	//Image Data
	int[] m_imgd=new int[300];

	//Fonts
	int m_J_Font=0;

	int[] m_Set=new int[25];

	//Sounds
	int[] m_chan=new int[33];

	//Sprites
	int m_sprtup=0;

	float[] m_sprt=new float[37500];
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];

	//INK variables - affect how things will be drawn on the screen
	float m_J_Scale_X=0,m_J_Scale_Y=0,m_J_Rot=0; 
	float m_J_R=0,m_J_G=0,m_J_B=0,m_J_A=0; 
	int m_J_Blend=0;

	//SFX
	c_Sound[] m_sfx=new c_Sound[100]; 
	int m_LChan=0;

	//**************************************************************************
	//**************************************************************************

	//Queue an image for drawing
	public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff){
		// Each queued entry takes 15 floats, so the buffer holds 2500 entries; 37485 is the last
		// start that still fits, and later calls are dropped silently. Slot 0 is the image index,
		// 1-2 the position, 3 the rotation, 4-5 the scale, 6 the frame, 7 the alpha, 10-12 the
		// colour and 13 the blend.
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
		// -3717 and below act as "keep current alpha", so colour can change alone.
		if (t_fa>-3717.0F){m_J_A=t_fa;}
		return 0;
	}
	
	//Draw Rect
	public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh){
		if(m_sprtup<37485){
			// -3717 in slot 0 marks a rectangle, and slots 4-5 hold width and height instead of
			// scale.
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
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			if(m_td[t_fn]!=0){
				// Strict comparisons, so a touch exactly on the edge does not count.
				if(m_tx[t_fn]>t_fx && m_ty[t_fn]>t_fy && m_tx[t_fn]<t_fx+t_fw && m_ty[t_fn]<t_fy+t_fh){
					t_fo=1;
				}
			}
		}
		return t_fo;
	}

	//Play SFX
	public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan){
		// Only settings 1 and 2 in m_Set[5] allow sound; m_Set[6] set to 3 mutes effects.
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
				if(m_tx[t_fn]>t_fx-t_fw*0.5F && m_ty[t_fn]>t_fy-t_fh*0.5F && m_tx[t_fn]<t_fw*0.5F+t_fx && m_ty[t_fn]<t_fh*0.5F+t_fy){
					t_fo=1;
				}
			}
		}
		return t_fo;
	}


	//Pad a number to a set length with a repeated string
	public final String p_rstr(int t_fn, int t_fd, String t_ftxt){
		String t_fout=t_ftxt;
		for(int t_fm=1;t_fm<=t_fd;t_fm=t_fm+1){
			t_fout=t_fout+t_ftxt;
		}
		t_fout=t_fout+String.valueOf(t_fn);

		// Keeps the last t_fd characters, e.g. (42,5,"0") builds "00000042" and returns "00042";
		// longer numbers lose leading digits.
		return bb_std_lang.slice(t_fout,-t_fd);
	}

	//Advanced Text Method
	public final int p_Text(float t_fx, float t_fy, 
							String t_ftxt, 
							float t_fc, float t_fcy, 
							int t_plusfont){
		// The leading space is advanced over but never drawn, since only codes 1-127 are drawn.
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
			// t_fwt is an int, so the compound add truncates after every character.
			t_fwt+=(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X;
		}

		//End Group up Text
		float t_fspan=t_fcy-1.0F;//-1,0 and +1
		// t_fc 0, 1 or 2 shifts the start by none, half or all of the width along the text
		// direction.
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
			// Code 172 starts a two-character escape. The next character picks an icon frame,
			// which alternates for 200 ms of every 500 ms when m_KeyPadMouse is 1.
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
				// Frames for m_KeyPadMouse 0 sit 16 higher, unmapped codes included.
				if(m_KeyPadMouse==0){t_fv+=16;}
			}
			if(t_fv==77 || t_fv==87){t_fw=+2.0F;}
			if(t_fv==45 || t_fv==55){t_fw=+1.0F;}
			if(t_fv==70 || t_fv==73 || t_fv==76){t_fw=-3.0F;}
			if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){t_fw=-1.0F;}
			// A literal backslash followed by n starts a new line. -32 skips drawing and the
			// advance, and the extra glyph width matches the leading space on the first line.
			if(s.charAt(t_fn)=='\\' && s.charAt(t_fn+1)=='n'){
				t_fn=t_fn+1;
				t_fv=-32;
				t_fl=t_fl+1;
				t_fcurx=t_fsx+(float)Math.sin((-m_J_Rot+180.0F)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl)+
				(float)Math.sin((-m_J_Rot+90.0F)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
				t_fcury=t_fsy-(float)Math.cos((-m_J_Rot+180.0F)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl);
			}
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
		// Stored negated; every use of m_J_Rot negates it again.
		m_J_Rot=-t_fr;
		return 0;
	}
	
	//Mouse In based around a circle (centered)
	public final int p_MouseIn_Radius(float t_fx, float t_fy, float t_fw, float t_fh){
		int t_fo=0;
		float t_fhalfw=t_fw/2.0F;
		float t_fhalfh=t_fh/2.0F;
		// Radius is half the diagonal, e.g. 20 by 20 gives 200 squared, about 14.1; the edge
		// counts.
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

		// Scales by brightness then clamps to 0-255, e.g. palette 2 at 0.5 gives 127.5, 63.75,
		// 12.75. Alpha is left unchanged.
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
		if(m_sprtup<37485){
			// -3716 in slot 0 marks an oval, and slots 4-5 hold width and height.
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
		// Text is "name|detail", so neither part may contain "|".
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

}
