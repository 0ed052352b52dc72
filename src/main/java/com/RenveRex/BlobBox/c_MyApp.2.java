package com.RenveRex.BlobBox;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode=0;
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	boolean[] m_Badge = new boolean[256];
	int[] m_but = new int[20];
	int[] m_Set = new int[25];
	int[] m_High = new int[150];
	int m_sprtup=0;
	int m_a=0;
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
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	/**
	 * t_fn 1 enables keyboard iCade input and t_fn 0 disables it; any other value does nothing.
	 * Disabling also clears the virtual buttons m_but[0..18], but m_but[19] is left as it is.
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
	 * Writes one '|'-separated record: 25 settings and their checksum, 8 badge words and their
	 * checksum, then 8 high-score groups, each followed by its own checksum. Anything that reads
	 * this string must use the same order and weights.
	 */
	public final int p_Save(){
		String t_out="";
		int t_sum=0;
		for(int t_fn=0;t_fn<=24;t_fn=t_fn+1){
			t_out+=String.valueOf(m_Set[t_fn])+"|";
			// The weight is the index, so m_Set[0] never counts. For example, m_Set[2]=5 adds 10.
			t_sum+=m_Set[t_fn]*t_fn;
		}
		t_out+=String.valueOf(t_sum)+"|";
		t_sum=0;
		// badges are packed 32 per integer
		for(int t_fw=0;t_fw<=7;t_fw=t_fw+1){
			int t_fv=0;
			int t_fb=0;
			for(t_fb=0;t_fb<=31;t_fb=t_fb+1){
				// Badge t_fw*32+t_fb becomes bit t_fb of word t_fw, so the 256 badges fill 8
				// words. When bit 31 is set the word prints as a negative number.
				t_fv+=((m_Badge[t_fw*32+t_fb] ? 1 : 0)<<t_fb);
			}
			t_out+=String.valueOf(t_fv)+"|";
			// The sum is a plain int and wraps on overflow.
			t_sum+=t_fv;
		}
		t_out+=String.valueOf(t_sum)+"|";
		t_sum=0;
		c_StringStack t_buf=new c_StringStack().m_StringStack_new2();
		int t_fh=0;
		for(int t_fg=0;t_fg<=7;t_fg=t_fg+1){
			for(t_fh=0;t_fh<=9;t_fh=t_fh+1){
				t_buf.p_Push7(String.valueOf(m_High[t_fg*10+t_fh]));
				t_buf.p_Push7("|");
				// Entry weights are t_fh+4 for the first half and t_fg+t_fh+3 for the second. In
				// group 0, entry 0 adds m_High[0]*4 + m_High[30]*3. Indices 0..109 of m_High are
				// read.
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
		// In debug mode the whole record is printed before it is saved.
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		// Turns iCade off and clears the virtual buttons so that no button stays held across the
		// suspend.
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		// Modes 10 and above come back paused, with PausedIn at half the screen height. Lower
		// modes come back unpaused.
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		// The update rate drops to 5 while suspended, and p_OnResume restores 60. The save runs
		// last, after the pause flags are set.
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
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
	 * Controller -1 (keyboard only) has no stick and reads as 0.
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
	 * Returns 1 while action t_fn is held and 0 otherwise. Directions are 0 up, 3 left, 5 right
	 * and 8 down, actions are 10..15, and 98/99 are back. Any other code returns 0. Controllers 0
	 * and above also check the joypad. Controller -1 checks only keys and m_but.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_9=t_fn;
				if(t_9==0){
					// && binds tighter than ||, so the stick counts only when t_fAllowStick is 1.
					// The 0.4 threshold ignores small stick movement.
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0){
						return 1;
					}
					return 0;
				}else{
					if(t_9==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0){
							return 1;
						}
						return 0;
					}else{
						if(t_9==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0){
								return 1;
							}
							return 0;
						}else{
							if(t_9==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0){
									return 1;
								}
								return 0;
							}else{
								if(t_9==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										return 1;
									}
									return 0;
								}else{
									if(t_9==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											return 1;
										}
										return 0;
									}else{
										if(t_9==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												return 1;
											}
											return 0;
										}else{
											if(t_9==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													return 1;
												}
												return 0;
											}else{
												if(t_9==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														return 1;
													}
													return 0;
												}else{
													if(t_9==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															return 1;
														}
														return 0;
													}else{
														// Code 98 is checked only in this branch. Under
														// iCade, or with controller -1, it returns 0.
														if(t_9==98){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	return 1;
																}
																return 0;
															}else{
																// With g_isOuya set to neither 0 nor 1, this falls
																// through and returns 0.
																if(bb_.g_isOuya==1){
																	if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0){
																		return 1;
																	}
																	return 0;
																}
															}
														}else{
															if(t_9==99){
																if(bb_.g_isOuya==0){
																	if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																		return 1;
																	}
																	return 0;
																}else{
																	if(bb_.g_isOuya==1){
																		// On Ouya, 99 differs from 98 only by also accepting
																		// joypad button 7.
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
			// Under iCade control the letter keys and the stick are not checked.
			if(bb_.g_iCadeControls==1){
				int t_10=t_fn;
				if(t_10==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0){
						return 1;
					}
					return 0;
				}else{
					if(t_10==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0){
							return 1;
						}
						return 0;
					}else{
						if(t_10==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0){
								return 1;
							}
							return 0;
						}else{
							if(t_10==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0){
									return 1;
								}
								return 0;
							}else{
								if(t_10==10){
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0){
										return 1;
									}
									return 0;
								}else{
									if(t_10==11){
										if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0){
											return 1;
										}
										return 0;
									}else{
										if(t_10==12){
											if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0){
												return 1;
											}
											return 0;
										}else{
											if(t_10==13){
												if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0){
													return 1;
												}
												return 0;
											}else{
												if(t_10==14){
													if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0){
														return 1;
													}
													return 0;
												}else{
													if(t_10==15){
														if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0){
															return 1;
														}
														return 0;
													}else{
														if(t_10==99){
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
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int t_11=t_fn;
				if(t_11==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						return 1;
					}
					return 0;
				}else{
					if(t_11==3){
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
							return 1;
						}
						return 0;
					}else{
						if(t_11==5){
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
								return 1;
							}
							return 0;
						}else{
							if(t_11==8){
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
									return 1;
								}
								return 0;
							}else{
								if(t_11==10){
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
										return 1;
									}
									return 0;
								}else{
									if(t_11==11){
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
											return 1;
										}
										return 0;
									}else{
										if(t_11==12){
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
												return 1;
											}
											return 0;
										}else{
											if(t_11==13){
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
													return 1;
												}
												return 0;
											}else{
												if(t_11==14){
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
														return 1;
													}
													return 0;
												}else{
													if(t_11==15){
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
															return 1;
														}
														return 0;
													}else{
														if(t_11==99){
															if(bb_.g_isOuya==0){
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
																	return 1;
																}
																return 0;
															}else{
																if(bb_.g_isOuya==1){
																	// Returns the raw m_but value rather than a forced
																	// 1.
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
				int t_12=t_fn;
				if(t_12==0){
					if(bb_input.g_KeyDown(38)==0 && m_but[0]==0){
						return 0;
					}
					return 1;
				}else{
					if(t_12==3){
						if(bb_input.g_KeyDown(37)==0 && m_but[3]==0){
							return 0;
						}
						return 1;
					}else{
						if(t_12==5){
							if(bb_input.g_KeyDown(39)==0 && m_but[5]==0){
								return 0;
							}
							return 1;
						}else{
							if(t_12==8){
								if(bb_input.g_KeyDown(40)==0 && m_but[8]==0){
									return 0;
								}
								return 1;
							}else{
								if(t_12==10){
									if(bb_input.g_KeyDown(32)==0 && bb_input.g_KeyDown(13)==0 && m_but[10]==0){
										return 0;
									}
									return 1;
								}else{
									if(t_12==11){
										if(bb_input.g_KeyDown(17)==0 && m_but[11]==0){
											return 0;
										}
										return 1;
									}else{
										if(t_12==12){
											if(bb_input.g_KeyDown(16)==0 && m_but[12]==0){
												return 0;
											}
											return 1;
										}else{
											if(t_12==13){
												// Actions 13..15 have no keyboard keys here, so only
												// the virtual buttons count.
												return m_but[13];
											}else{
												if(t_12==14){
													return m_but[14];
												}else{
													if(t_12==15){
														return m_but[15];
													}else{
														if(t_12==99){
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
	 * Sums p_PlayKey over controllers 0..3, so the result ranges from 0 to 4. Keys and m_but are
	 * seen by every controller, so one key press gives 4. Controller -1 is never queried.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Colour channels use 0..255 and alpha uses 0..1. Blend mode 1 is the default.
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
	 * The clip is reset to the full screen and the draw state and m_sprtup are cleared on every
	 * call. Only the clear colour can be kept, by passing -3717 as t_fr.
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
		// target 80, it goes 10, then 17.5, then 25.3.
		m_bgr-=(m_bgr-m_bgraim)/8.0f;
		m_bgg-=(m_bgg-m_bggaim)/8.0f;
		m_bgb-=(m_bgb-m_bgbaim)/8.0f;
		// An alpha of -123 means fully opaque. Other values are clamped to 0..1.
		if(t_fa==-123.0f){
			t_fa=1.0f;
		}
		if(t_fa<.0f){
			t_fa=.0f;
		}
		float t_fy=t_fa;
		if(t_fa>1.0f){
			t_fy=1.0f;
		}
		p_CLS2D(m_bgr,m_bgg,m_bgb,t_fy);
		return 0;
	}
	public final int p_SetSize(float t_fx,float t_fy){
		m_J_Scale_X=t_fx;
		// A single scale is uniform. Passing -3717 as t_fy keeps Y equal to X.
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
}
