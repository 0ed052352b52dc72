package com.RenveRex.BlobBox;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0,m_GameType=0;
	int m_n=0;
	int[] m_High=new int[150];
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	
	int[] m_td=new int[10],m_tx=new int[10],m_ty=new int[10];
	int m_mdis=0,m_kdis=0;
	
	float m_J_R=0.0f,m_J_G=0.0f,m_J_B=0.0f;
	float m_J_A=0.0f;
	
	int m_J_Blend=0;
	
	int m_t=0;
	int m_m=0;
	int m_y=0;
	float[] m_plr=new float[512];
	int m_Score=0;
	int m_b=0;
	int m_EndReason=0;
	int m_Ending=0;
	
	/**
	 * Each record takes 15 floats, and the guard of 37485 (37500-15) keeps a whole record inside
	 * m_sprt. When the first or third x lies right of the second, the vertex order is reversed.
	 * Slots 8, 9 and 14 are never written here.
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
	
	public final String p_MyNth(){
		var t_fout="";
	    m_n=0;
	    for( m_m=0;m_m<=9;m_m=m_m+1 ){
	        // Each game type owns 10 slots, so type 1 reads 0-9 and type 2 reads 10-19. The first
	        // slot the score meets or beats gives the rank, and only the first counts.
	        if( m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0 ){
	        	m_n=m_m+1;
	        }
	    }
	    // A rank of 0 means no place was reached and the result is an empty string.
	    var t_writevar=m_n;
	    if( t_writevar==1 ){
	    	t_fout="1st!";
	    }else{if( t_writevar==2 ){
	    	t_fout="2nd";
	    }else{if( t_writevar==3 ){
	    	t_fout="3rd";
	    }else{if( t_writevar==4 ){
	    	t_fout="4th";
	    }else{if( t_writevar==5 ){
	    	t_fout="5th";
	    }else{if( t_writevar==6 ){
	    	t_fout="6th";
	    }else{if( t_writevar==7 ){
	    	t_fout="7th";
	    }else{if( t_writevar==8 ){
	    	t_fout="8th";
	    }else{if( t_writevar==9 ){
	    	t_fout="9th";
	    }else{if( t_writevar==10 ){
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
	
	public final int p_GameOver(){
		//Creates game over screen
		if( m_Ending>0 ){
			m_plr[21]=240.0f;
			m_kdis=1;
			m_mdis=1;
		    // Ending 20 gives alpha 0.5. From Ending 28 upward the alpha stays at 0.7.
		    var t_floaty=m_Ending/40.0f;
		    if( t_floaty>0.7f ){
		    	t_floaty=0.7f;
		    }
			if( bb_.g_FadeOutStyle==1 ){
				p_SetCol(0.0f,0.0f,0.0f,t_floaty);
				p_Rect(-(1.0f+bb_.g_overscan),-(1.0f+bb_.g_overscan),bb_.g_jscrw+(1.0f+bb_.g_overscan)*2.0f,bb_.g_jscrh+(1.0f+bb_.g_overscan)*2.0f);
			}else{if( bb_.g_FadeOutStyle==2 ){
				p_SetCol(0.0f,0.0f,0.0f,t_floaty);
				int t_cx=(int)(bb_.g_jscrw/2.0f),t_cy=(int)(bb_.g_jscrh+bb_.g_overscan),t_cs=800,t_cbx=10,t_cn=0,t_ca=0,t_cb=0,t_cc=0,t_cd=0;
				// Wedges cn from m_t to m_b are each 10 degrees wide and 800 long. In mode 10 the
				// fan grows through m_b. Otherwise it shrinks through m_t.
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
					// Reusing m_t does not change the loop, which has already taken its start. The
					// result is a 0-19 degree rotation.
					m_t=(bb_app.g_Millisecs()/60)%20;
					t_ca=(int)(t_cx+(float)Math.sin( (t_cn*t_cbx+m_t)*bb_std_lang.D2R )*t_cs);
					t_cb=(int)(t_cy-(float)Math.cos( (t_cn*t_cbx+m_t)*bb_std_lang.D2R )*t_cs);
					t_cc=(int)(t_cx+(float)Math.sin( (t_cn*t_cbx+t_cbx+m_t)*bb_std_lang.D2R )*t_cs);
					t_cd=(int)(t_cy-(float)Math.cos( (t_cn*t_cbx+t_cbx+m_t)*bb_std_lang.D2R )*t_cs);
					m_J_A=t_floaty;
					// Alternate wedges get alpha squared, for example 0.49 against 0.7.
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
			// This call sets m_n. The later call inside the text only supplies the words.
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
			// After 90 frames the mode switches to 2. Ending then drops from 75 by 2 per frame.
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
			// A touch counts from 6 pixels before the left and top edges up to 12 pixels past the
			// right and bottom edges.
			if( m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-6.0f && m_ty[t_fn]>t_fy-6.0f && m_tx[t_fn]<t_fx+t_fw+12.0f && m_ty[t_fn]<t_fy+t_fh+12.0f ){
				t_fo=1;
			}
		}
		return t_fo;
	}

}
