package com.RenveRex.BlobBox;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode = 0;
	int m_MenuSelect = 0;
	float m_MenuScrollAim = 0.0f;
	int m_MenuIn = 0;
	int m_CreditsOn = 0;
	float m_CogSpin = 0.0f;
	int m_OptionsOn = 0;
	int m_mdis = 0;
	int m_kdis = 0;
	int m_mdAll = 0;
	int m_MenuTap = 0;
	int m_CogOpt = 1;
	int m_GameType = 0;
	float m_MenuAccel = 0.0f;
	float m_MenuScroll = 0.0f;
	float m_BadgesIn = 0.0f;
	float m_BarWide = 0.0f;
	int m_BadgesOn = 0;
	int m_BadgeSel = 0;
	float m_credscrA = 0.0f;
	int m_credscrB = 0;
	int m_KeyPadMouse = 0;
	int[] m_imgd = new int[300];
	int m_J_Font = 0;
	int m_n = 0;
	int[] m_High = new int[150];
	int m_fpsra = 0;
	int m_e = 0;
	int m_fpsua = 0;
	int m_mx = 0;
	int m_my = 0;
	float m_J_Scale_X = 0.0f;
	float m_J_Scale_Y = 0.0f;
	float m_dx = 0.0f;
	int m_g = 0;
	int m_t = 0;
	int m_s = 0;
	int m_l = 0;
	int m_m = 0;
	int m_y = 0;
	int m_x = 0;
	int m_mcx = 0;
	int m_mcy = 0;
	int m_d = 0;
	int m_u = 0;
	float m_cx = 0.0f;
	float m_cy = 0.0f;
	float m_dy = 0.0f;
	int m_q = 0;
	float[] m_plr = new float[512];
	/**
	 * Draws the main menu for one frame and handles its input. Item 2 is the last wheel entry, so
	 * a larger selection is pulled back first. Always returns 0.
	 */
	public final int p_Menu(){
		if(m_MenuSelect>2){
			m_MenuSelect=2;
		}
		float t_fcol=0.0f;
		int t_MenuExit=0;
		int t_topmen=0;
		p_DoBG(20,80,160,-123.0f);
		if(m_MenuIn<0){
			// The cast truncates toward zero, so a negative MenuIn rises by one per frame, for
			// example -3 becomes -2.
			m_MenuIn=(int)(m_MenuIn+.25f);
		}
		m_BarWide=140.0f+m_BadgesIn;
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
		if(m_GameType>0){
			p_SetCol(255.0f,200.0f,100.0f,1.0f);
			p_SetSize(1.5f,-3717.0f);
			// m_High holds ten entries per game type for the top scores. GameType is kept in 1..3,
			// so g starts at 0, 10 or 20.
			m_g=(m_GameType-1)*10;
			m_t=(int)((float)m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
			m_s=(int)(bb_.g_jscrh-90.0f-bb_.g_jscrh/2.0f);
			// Picks how many score rows fit in the lower half, less 90 pixels, clamped to 1..10.
			// With jscrh 480 and a scaled line height of 20, s is 150 and l is 7. The scaled line
			// height must be at least 1 or the integer division throws.
			m_l=(int)(float)Math.floor((float)(m_s/m_t));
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
			// The "last" scores for the same type sit 30 entries after its top scores.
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
		if(m_MenuAccel!=0.0f){
			m_MenuScrollAim+=m_MenuAccel;
			// Spin inertia shrinks by a quarter each frame and stops once it drops below 1.
			m_MenuAccel*=.75f;
			if(bb_math.g_Abs2(m_MenuAccel)<1.0f){
				m_MenuAccel=0.0f;
			}
		}
		if(m_MenuScrollAim!=m_MenuScroll){
			// Scroll eases an eighth of the remaining gap each frame and snaps when it is within
			// 0.5.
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
					// Combines horizontal and vertical drag into one signed delta. A move of more
					// than 1 sets the flags to -1, which blocks the ==0 checks but still passes
					// the <1 tap-to-select check below.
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
			// MenuSet stores name/description pairs, so topmen is the number of entries.
			t_topmen=bb_std_lang.length(bb_.g_MenuSet)/2;
			t_MenuExit=-1;
			if(bb_.g_isOuya==1){
				// Entry -1 is only reachable when the exit bound is -2. That entry is drawn with
				// image 97 instead of a label.
				t_MenuExit=-2;
			}
			m_e=m_MenuSelect;
			p_ResetDraw();
			m_d=m_MenuSelect-3;
			while(m_d<=m_MenuSelect+3){
				// Only entries in the open range (t_MenuExit, 3) are drawn, at most seven around
				// the selection.
				if(m_d>t_MenuExit && m_d<3){
					m_u=m_d%t_topmen;
					// cx is the entry's angle in degrees. A scroll of -32*select puts the selected
					// entry at 48.
					m_cx=48.0f+(float)(m_d*32)+m_MenuScroll;
					m_cy=bb_math.g_Abs2(m_cx-45.0f);
					if(m_cy>45.0f){
						m_cy=45.0f;
					}
					// The bulge peaks at 67.5 when cx is 45 and falls to 0 beyond 45 degrees away.
					// With cx 48 it is (45-3)*1.5 = 63.
					m_cy=45.0f-m_cy;
					m_cy*=1.5f;
					if(bb_math.g_Abs2(m_MenuAccel)>0.05f){
						// While spinning, these kick the wheel back when entry 2 or entry 0 leaves
						// the usable arc. This keeps the scroll within the entries.
						if((m_cx<30.0f || m_cx>200.0f) && m_d==2){
							m_MenuAccel=4.0f;
						}
						if(m_cx>60.0f && m_cx<200.0f && m_d==0){
							m_MenuAccel=-4.0f;
						}
						// An entry crossing the 30..60 degree band becomes the selection. A tapped
						// selection only moves this way by jumps larger than one.
						if(m_cx>30.0f && m_cx<60.0f && m_d!=m_e){
							if(m_MenuTap==0 || bb_math.g_Abs(m_MenuSelect-m_d)>1){
								m_MenuSelect=m_d;
								p_PlaySFX(99,1.0f,1.0f,0.0f);
							}
						}
					}
					// Places the entry on a circle around the cog, with radius 116 plus the bulge.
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
						// For entry -1 this gives q of -1. The description text below is only read
						// when the selection is above -1.
						m_q=m_u*2+1;
					}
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
					// Each held repeat fires after the current delay, then shortens it by 12: 30,
					// 18, 6, then 3 frames from then on.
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
			// These keys set only kdis, so mouse input in the same frame is still checked.
			if((p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
				t_Play=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				m_kdis=1;
			}
			// Maps the selection to game type 1..3. Entry -1 and anything above 2 are clamped.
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
				if(t_Play==1 && m_CogOpt==1){
					if(m_MenuSelect==-1){
						bb_std_lang.error("");
					}
					if(m_mdAll>0){
						// KeyPadMouse is 2 when launched by mouse. Otherwise it is 1, or 0 if any
						// of keys 10..15 are held.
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
		if(m_BadgesOn==1){
			m_credscrA-=.3f;
			if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
				m_credscrA-=1.5f;
			}
			// The credits move in 16-pixel lines. Passing -16 advances the starting line and
			// restores the offset.
			if(m_credscrA<-16.0f){
				m_credscrA+=16.0f;
				m_credscrB+=1;
			}
			// The last CreditText entry is never shown. The list needs at least two entries, or
			// the modulo below divides by zero.
			m_t=(bb_std_lang.length(bb_.g_CreditText)-1);
			m_n=-3;
			while(m_n<=4){
				// Lines fade out with distance from the middle, reaching full transparency about
				// 52 pixels away.
				t_fcol=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-.3f;
				if(t_fcol<0.0f){
					t_fcol=0.0f;
				}
				if(t_fcol>1.0f){
					t_fcol=1.0f;
				}
				p_Alpha(1.0f-t_fcol);
				m_m=(m_n+m_credscrB)%m_t;
				// Java's % keeps the sign of the left operand, so negative indices are wrapped
				// back into 0..t-1.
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
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,String.valueOf((int)(float)Math.floor(bb_.g_jscrw))+"x"+String.valueOf((int)(float)Math.floor(bb_.g_jscrh)),2.0f,1.0f,0);
			m_y+=16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,"Screen",2.0f,1.0f,0);
			m_y+=12;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,String.valueOf((int)(float)Math.floor((float)(bb_app.g_DeviceWidth())))+"x"+String.valueOf((int)(float)Math.floor((float)(bb_app.g_DeviceHeight()))),2.0f,1.0f,0);
			m_y+=16;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,"FPS",2.0f,1.0f,0);
			m_y+=12;
			p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-20.0f),(float)m_y,String.valueOf((int)(float)Math.floor((float)(m_fpsua)))+" : "+String.valueOf((int)(float)Math.floor((float)(m_fpsra))),2.0f,1.0f,0);
			m_y+=12;
			m_n=0;
			float t_dx;
			float t_dy;
			while(m_n<=10){
				p_Ink(m_n,1.0f);
				p_Alpha(.3f);
				// Eleven ovals sit 24 degrees apart on a circle of radius 100. The circle turns
				// with the credit scroll.
				t_dx=bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-150.0f)+(float)Math.sin(((float)(m_credscrB)+-m_credscrA/16.0f+(float)(m_n*6))*4.0f*bb_std_lang.D2R)*100.0f;
				t_dy=bb_.g_jscrh/2.0f+-(float)Math.cos(((float)(m_credscrB)+-m_credscrA/16.0f+(float)(m_n*6))*4.0f*bb_std_lang.D2R)*100.0f;
				p_Oval(t_dx,t_dy,32.0f,32.0f);
				m_n+=1;
			}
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
}
