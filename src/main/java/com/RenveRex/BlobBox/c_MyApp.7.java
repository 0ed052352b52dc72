package com.RenveRex.BlobBox;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameType = 0;
	int m_n = 0;
	int m_a = 0;
	int m_e = 0;
	float m_dx = 0.0f;
	int m_s = 0;
	int m_m = 0;
	int m_y = 0;
	int m_x = 0;
	int m_d = 0;
	int m_u = 0;
	float m_dy = 0.0f;
	float[] m_plr = new float[512];
	int m_lr = 0, m_lg = 0, m_lb = 0;
	float m_scrx = 0.0f, m_aimx = 0.0f, m_scry = 0.0f, m_aimy = 0.0f, m_ControlX = 0.0f, m_ControlY = 0.0f;
	float[] m_grid = new float[5000000];
	int m_i = 0;
	float[] m_obj = new float[5100];
	int m_b = 0, m_k = 0, m_j = 0, m_EndofGame = 0, m_c = 0;

	public final int p_Game() {
		float t_fz=0.0f,t_fzs=0.0f,t_cx=0.0f,t_cy=0.0f,t_spd=0.0f;
		p_DoBG(m_lr,m_lg,m_lb,256.0f-379.0f);
		m_dx=(m_scrx-m_aimx)/8.0f;
		m_dy=(m_scry-m_aimy)/8.0f;
		m_scrx-=m_dx;
		m_scry-=m_dy;
		p_AnalogueControl();
		m_plr[15]+=1.0f;
		// The counter reaches 9 on every ninth frame, so the pathfinder runs once per nine frames.
		if(m_plr[15]>8.0f){
			p_Pathfinder();
			m_plr[15]=0.0f;
		}
		// cell size: fit a 16x12 board into the screen
		t_fz=(bb_.g_jscrh-64.0f)/12.0f;
		// Example 1024x768: (768-64)/12=58.67 against 1024/16=64, so the cell is 58.67 px.
		if((bb_.g_jscrw)/16.0f<t_fz)t_fz=(bb_.g_jscrw)/16.0f;
		t_fzs=t_fz/32.0f;
		// Cell centres 0..15 are symmetric about 7.5, which puts the board in the middle
		// horizontally.
		t_cx=(bb_.g_jscrw)/2.0f-7.5f*t_fz;
		t_cy=(bb_.g_jscrh)-12.0f*t_fz;
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(t_fzs,-3717.0f);
		m_plr[35]=0.0f;
		for(m_x=0;m_x<=15;m_x+=1){
			for(m_y=0;m_y<=11;m_y+=1){
				// Cells are 10 floats each and rows have a stride of 20 cells, though only columns
				// 0..15 are used; x=3,y=2 gives (40+3)*10=430.
				m_i=(m_y*20+m_x)*10;
				m_dx=(float)m_x*t_fz+t_cx;
				m_dy=(float)m_y*t_fz+t_cy;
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
				m_dx=(((float)m_x+m_grid[m_i+3])*t_fz)+t_cx;
				m_dy=(((float)m_y+m_grid[m_i+4])*t_fz)+t_cy;
				// Slide offsets fall back toward 0 by 0.05 per frame, so a one-cell slide takes 20
				// frames.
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
					// A brick resting on a target cell (+9==1) with type 1..8 and nothing locked
					// there yet locks: the type moves into +8 and the cell empties.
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
		// The vertical checks come last, so they beat horizontal input on a diagonal stick.
		m_d=0;
		if(m_ControlX < -0.35f)m_d=4;//left
		if(m_ControlX > 0.35f)m_d=2;//right
		if(m_ControlY < -0.35f)m_d=1;//up
		if(m_ControlY > 0.35f)m_d=3;//down

		m_plr[30]-=0.01f;
		if(m_plr[30]<0.05f){
			m_plr[30]=0.0f;
		}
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
		// A new step is taken only when the last one has settled, the player is alive, the ready
		// countdown is over and the board is not falling.
		if(m_plr[3]==0.0f && m_plr[4]==0.0f && m_plr[18]==0.0f && m_plr[30]==0.0f && m_plr[36]==0.0f){
			if(m_d==1){
				// The push uses the position before the move. The target cell is then stored with
				// an offset of one cell back, so the drawing starts at the old cell; moving up
				// from y=5 gives plr[2]=4 and plr[4]=1.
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
		// At 0.025 a blob needs 40 frames per cell.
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
				// The fade-in is snapped to 1 above 0.95, so exact comparisons with 1 later on
				// hold.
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
							m_u=(int)(p_Rand(1.0f,4.0f));
						}
					}
					m_obj[m_i+9]=(float)(m_u);
					// Cancelling moves off an edge keeps the neighbour indices below from reaching
					// into the previous or next row.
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
					// A blob still fading in never moves; a squashed blob must also be at full
					// size (see the brick loop).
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
				// The phase is offset by 45 degrees per blob so blobs do not animate in step; the
				// wrap below keeps the frame in 21..34.
				m_obj[m_i+5]+=(float)Math.sin((bb_app.g_Millisecs()/60+m_n*45)*bb_std_lang.D2R)*0.35f;
				if(m_obj[m_i+5]<0.0f){
					m_obj[m_i+5]+=14.0f;
				}
				if(m_obj[m_i+5]>13.0f){
					m_obj[m_i+5]-=14.0f;
				}
				m_s=(int)(Float.valueOf(m_obj[m_i+5])%14.0f);
				// The float remainder keeps the sign of the value, so negatives are moved back
				// into 0..13.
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
			// A squashed blob fades by 0.01 a frame and is freed after about 100 frames; the +9
			// flag pays the 10 points only once.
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
				m_s=(int)(Float.valueOf(m_obj[m_i+5])%14.0f);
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
		// Spawning waits for level 2 unless the game type is 3, with about one chance in 60 per
		// frame.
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
		// The frame is drawn over the blobs, starting half a cell outside the edge cells, to hide
		// sliding and wrapped copies.
		p_SetCol(80.0f,90.0f,120.0f,-3717.0f);
		p_Rect(-128.0f,-128.0f,bb_.g_jscrw+256.0f,128.0f+t_cy-t_fz/2.0f);
		p_Rect(-128.0f,-128.0f,128.0f+t_cx-t_fz/2.0f,bb_.g_jscrh+256.0f);
		p_Rect(15.5f*t_fz+t_cx,-128.0f,bb_.g_jscrw+128.0f-(15.5f*t_fz+t_cx),(bb_.g_jscrh)+256.0f);
		p_Rect(-128.0f,(bb_.g_jscrh)-0.5f*t_fz,bb_.g_jscrw+256.0f,160.0f);
		p_DoParticles(1.0f);
		// More than three locked cells ends the level: the board falls with growing speed, and the
		// sound plays only on the first frame, while plr[37] is still 0.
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
		m_dy=(m_plr[2]+m_plr[4])*t_fz+t_cy-m_plr[36];
		m_plr[5]+=(float)Math.sin(bb_app.g_Millisecs()/60*bb_std_lang.D2R)*0.35f;
		if(m_plr[5]<0.0f){
			m_plr[5]+=14.0f;
		}
		if(m_plr[5]>13.0f){
			m_plr[5]-=14.0f;
		}
		m_s=(int)(Float.valueOf(m_plr[5])%14.0f);
		if(m_s<0){
			m_s+=14;
		}
		m_s+=7;
		if(m_plr[18]==0.0f){
			p_DrawImg(1,m_dx,m_dy,(float)(m_s));
		}
		if(m_plr[18]==1.0f){
			// plr[17] is exactly 1 only on the first frame of death, so the sound plays once.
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
					// The death is triggered only once the slide is within a quarter cell of
					// settling.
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
		// With no lives left the game ends once; otherwise a life is taken and the level restarts.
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
				if(m_grid[m_i+8]>0.0f){
					m_c=5;
				}
				if(m_grid[m_i+9]==1.0f){
					p_Lamp(m_dx,m_dy,0,0.5f,m_c,0.4f,0);
				}
			}
		}
	
		p_ResetDraw();
		if(m_plr[30]>0.0f){
			m_dx=m_plr[30]*(3.0f);
			if(m_dx>1.0f)m_dx=1.0f;
			if(m_dx<0.0f)m_dx=0.0f;
			p_Alpha(m_dx);
			p_SetCol(0,0,0,-3717.0f);
			p_Rect(-128.0f,-128.0f,bb_.g_jscrw+256.0f,bb_.g_jscrh+256.0f);
			p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
			p_SetSize(3.0f,-3717.0f);
			// With a height of 768, plr[30]=0.1 gives 153.6-32=121.6; the text stays centred until
			// the countdown drops below 0.25.
			m_dy=m_plr[30]*((bb_.g_jscrh)*2.0f)-32.0f;
			if(m_dy>(bb_.g_jscrh)/2.0f)m_dy=(bb_.g_jscrh)/2.0f;
			p_Text(bb_.g_jscrw/2.0f,m_dy,"READY!!",1.0f,1.0f,0);
			p_SetSize(1.5f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,m_dy+24.0f,"Level "+String.valueOf((int)(m_plr[45])),1.0f,1.0f,0);
		}

		p_ScoreDisplay();		
		return 0;
	}

}
