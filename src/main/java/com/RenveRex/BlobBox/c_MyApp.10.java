package com.RenveRex.BlobBox;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_FirstLoad_Jingle=0,m_J_Retina=0;
	float m_J_RetinaD=.0f;
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];
	int m_J_Loader=0;
	int m_Paused=0;
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	int[] m_Set=new int[25];
	int m_Orientation=0;
	int m_a=0;
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0,m_kdis=0;
	int m_OptionsOn=0;
	float m_J_Scale_X=.0f,m_J_Scale_Y=.0f;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_s=0,m_y=0,m_x=0;
	float m_CogSpin=.0f;
	int m_b=0,m_o=0;
	int m_OptionsIn=0;
	int m_Okdis=0,m_Omdis=0,m_OptionsSelect=0,m_ToTileNum=0,m_w=0;
	/**
	 * Draws the options panel and handles its input each frame. Row 0 is the back cog, and m_o
	 * ends as the highest row index, which bounds keyboard selection.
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
		// Flags the game's own mouse and key input as used, so nothing under the panel reacts
		// while it is open.
		m_kdis=1;
		m_mdis=1;
		// Until the panel has fully slid in (m_OptionsIn reaches 30), every option stays locked
		// and no press can act mid-animation.
		if(m_OptionsIn!=30){
			m_Omdis=1;
			m_Okdis=1;
		}
		p_SetCol(150.0f,75.0f,0.0f,0.85f);
		// Slide offset is (30 - m_OptionsIn) * 24, so at 20 the panel sits 240 px lower.
		p_Rect(50.0f,(int)(0+(30-m_OptionsIn)*24),bb_.g_jscrw-100.0f,bb_.g_jscrh);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_CogSpin+=0.2f;
		p_SetSize(1.5f,-3717.0f);
		if(m_OptionsSelect==0){
			p_SetSize(2.0f,-3717.0f);
		}
		m_x=(int)(100-(30-m_OptionsIn)*12);
		m_y=(int)(60);
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		m_s=10;
		p_SetRot(m_CogSpin);
		m_a=p_Button(95,(float)(m_x),(float)(m_y),m_s);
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
			m_y=(int)(92-(30-m_OptionsIn)*12);
			p_ResetDraw();
			p_SetSize(2.0f,-3717.0f);
			p_Text(0.6f*bb_.g_jscrw,(float)(m_y),"\u00acU <      Overscan      > \u00acO",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717.0f);
			p_Rect(0.6f*bb_.g_jscrw-128.0f,(float)(m_y-5),256.0f,9.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// A 2.67 px step per unit maps 96 across the 256 px bar (96 * 2.67 ≈ 256).
			p_Rect(0.6f*bb_.g_jscrw-132.0f+m_Set[14]*2.67f,(float)(m_y-8),8.0f,16.0f);
			if(p_MouseIn_Centered(0.6f*bb_.g_jscrw,(float)(m_y-8),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				// Both tests read g_overscan, not m_Set[14]. A click sends values below 32 to 96
				// and values of 32 or more to 1.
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
			// Keys step by 16; the result is clamped to 1..96 before it is copied to g_overscan.
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		m_o=1;
		m_Set[5]=1;
		m_x=(int)(100);
		m_y=(int)(((30-m_OptionsIn)*24)+130);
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
		// Out-of-range values are reset after drawing, so that frame shows no sound label.
		if(m_Set[6]<0 || m_Set[6]>3){
			m_Set[6]=0;
		}
		if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
			// Cycles 0 Loud, 1 Normal, 2 Quiet, 3 Off, then wraps to 0.
			m_Set[6]=(m_Set[6]+1)%4;
			m_Okdis=1;
			m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(bb_.g_HasMusicStream==1){
			m_o=2;
			m_Set[5]=1;
			m_x=(int)(100);
			m_y=(int)(m_y+40);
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
				// Volume is applied only on change: 0 → 1.0, 1 → 0.7, 2 → 0.4, 3 → 0.0.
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
			// Incremented rather than fixed, so Quit follows the music row when it exists and
			// takes index 2 otherwise.
			m_o+=1;
			m_x=(int)(bb_.g_jscrw-264.0f);
			m_y=(int)(m_y+40);
			if(m_Orientation==0){
				m_y=(int)(m_y+40);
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
		if(m_Okdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
			m_Okdis=1;
			m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			p_Save();
		}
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
		// The mouse lock lifts only once no button is held, so a held press toggles one option
		// once.
		if(m_mdAll==0){
			m_Omdis=0;
		}
		// The key lock clears only when every watched key is released, giving one action per key
		// press.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_Okdis=0;
		}
		p_ResetDraw();
		return 0;
	}
	/**
	 * Pads the index to three digits: 5 → "sfx/005.wav", 42 → "sfx/042.wav". Slots must fit m_sfx,
	 * which holds 100.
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
	 * m_imgd keeps three ints per slot (width, height, then 1), which is why it has 300 entries
	 * for 100 images.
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
	public final int p_Loader(){
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// Larger screens pick denser art: above 630 px uses scale 2 (factor 0.5), above 1230 px
		// scale 4 (0.25). With UseHDImages off, scale is always 1.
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
						// Plays the logo jingle only on the first pass through loading.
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
																	// Any stage outside 1..15, including 0, ends
																	// loading: the counter stops at 0 and the bank is
																	// loaded.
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
		if(m_J_Loader>0){
			m_J_Loader+=1;
		}
		p_WaitStart(1);
		return 0;
	}
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
		int t_fn=0;
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		// Hit test for touch 0 against the centred image box. Edges are exclusive and a press must
		// be down. Example: width 64, RetinaD 0.5, scale 1 gives ±16 px.
		return m_tx[t_fn]>t_fx-m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>t_fy-m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f && m_ty[t_fn]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0 ? 1 : 0;
	}
	/**
	 * Up to 13 badge pop-ups stack up from the bottom, 34 px apart.
	 */
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		for(m_b=0;m_b<=12;m_b=m_b+1){
			if(m_BadgeTick[m_b]>0){
				m_BadgeTick[m_b]+=1;
				// Slides in 16 px per tick from -160 and reaches x = 0 at tick 10. From tick 231
				// it slides back out; at tick 231, x = -16.
				m_x=(int)(-m_w+m_BadgeTick[m_b]*16);
				if(m_BadgeTick[m_b]>240-(m_w/16)){
					m_x=(int)(-m_w+(240-m_BadgeTick[m_b])*16);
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
				// Only ids below 64 get an icon, matching the 64 frames loaded for image 80.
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
