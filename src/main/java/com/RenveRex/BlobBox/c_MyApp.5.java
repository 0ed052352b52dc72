package com.RenveRex.BlobBox;

// This file is one excerpt of a larger class, and holds the part that handles the menu, the
// on-screen quit prompt, the loading screen, analogue stick input, the pathfinding grid,
// particles and the brick pushing. Members declared in other parts and used here:
//   public final int p_Reload()
//   public final int p_Save()
//   public final float p_StickY(int t_fStick, int t_fController)
//   public final float p_StickX(int t_fStick, int t_fController)
//   public final int p_PlayKey(int t_fn, int t_fAllowStick, int t_fController)
//   public final int p_PlayKeyAll(int t_fn, int t_fAllowStick)
//   public final int p_ResetDraw()
//   public final int p_CLS2D(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_DoBG(int t_fr, int t_fg, int t_fb, float t_fa)
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy, int t_plusfont)
//   public final int p_Oval(float t_fx, float t_fy, float t_fw, float t_fh)
class c_MyApp extends c_App implements c_IOnHttpRequestComplete {

	int m_GameMode = 0;
	int m_GameType = 0;
	int m_n = 0;
	int[] m_High = new int[150];
	int m_mx = 0;
	int m_my = 0;
	int m_mdAll = 0;
	int m_mdis = 0;
	int m_kdis = 0;
	int m_g = 0;
	int m_y = 0;
	int m_x = 0;
	int m_mcx = 0;
	int m_mcy = 0;
	int m_d = 0;
	int m_u = 0;
	int m_q = 0;
	float[] m_plr = new float[512];
	int m_Score = 0;
	int m_wr = 0;
	float m_ControlX = 0.0f;
	float m_ControlY = 0.0f;
	float m_ControlY2 = 0.0f;
	float m_ControlX2 = 0.0f;
	/**
	 * Cell (x, y) starts at (y*20+x)*10 and holds 10 floats. Slot 0 is the contents (0 = empty),
	 * slots 3 and 4 are set to +1 or -1 by a push, and slot 6 is the path distance. Rows are 20
	 * cells wide, though only columns 0-15 and rows 0-11 are used.
	 */
	float[] m_grid = new float[5000000];
	int m_i = 0;
	int m_MostParticles = 250;
	float[] m_Part = new float[5100];

	public final int p_GC_PostScore(int t_fn, int t_fs) {
		return 0;
	}

	public final int p_GC_Badges() {
		return 0;
	}

	public final int p_LoadMenu() {
		// Each game type has 10 best scores at (type-1)*10, best first, and its 10 latest scores
		// 30 slots further on.
		m_g = (m_GameType - 1) * 10;
		m_u = -1;
		for (m_n = 0; m_n <= 9; m_n = m_n + 1) {
			// Takes the first slot the score strictly beats, so a tie ranks below the older entry.
			// For example, table 50,40,30 with a score of 40 gives slot 2.
			if (m_Score > m_High[m_g + m_n] && m_u == -1) {
				m_u = m_n;
			}
		}
		if (m_u > -1) {
			// Shifts from the bottom, dropping the old slot 9. A score that beats none leaves the
			// table unchanged.
			for (m_n = 9; m_n >= m_u + 1; m_n = m_n + -1) {
				m_High[m_g + m_n] = m_High[m_g + m_n - 1];
			}
			m_High[m_g + m_u] = m_Score;
		}
		// This posts the table's best entry, not necessarily this score.
		p_GC_PostScore(m_GameType, m_High[m_g]);
		p_GC_Badges();
		// Recent scores list, newest first
		m_g += 30;
		// The score always enters the recent list, and the oldest of the 10 falls off.
		for (m_n = 9; m_n >= 1; m_n = m_n + -1) {
			m_High[m_g + m_n] = m_High[m_g + m_n - 1];
		}
		m_High[m_g] = m_Score;
		p_Save();
		return 0;
	}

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

		// The prompt only reacts while both disable flags are 0. Key 10 returns to mode 1 and sets
		// both flags.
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

	public final int p_WaitStart(int t_fn) {
		p_DoBG(0, 0, 0, -123.0f);
		// Ring radii are fractions of the shorter screen side: on 1280x720 the outer ring has
		// radius 0.45*720 = 324 px.
		m_u = (int) (bb_.g_jscrw);
		if (bb_.g_jscrh < bb_.g_jscrw) {
			m_u = (int) (bb_.g_jscrh);
		}
		m_wr += 3;
		if (t_fn == 1) {
			// Each ring is 11 dots, 4 degrees apart, fading from alpha 0 to 1. Angles run from the
			// top, with sin for x and -cos for y, and advance 3 degrees per call. The orange rings
			// sit 120 and 240 degrees behind and are drawn after the image, so they lie over it.
			for (m_n = 0; m_n <= 10; m_n = m_n + 1) {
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
		// Only the t_fn 0 call loads; t_fn 1 just draws the spinner.
		if (t_fn == 0) {
			m_mdis = 1;
			m_GameMode = 1;
			p_Reload();
			bb_app.g_SetUpdateRate(60);
		}
		return 0;
	}

	public final int p_AnalogueControl() {

		m_ControlX = 0.0f;
		m_ControlY = 0.0f;
		if (m_mdAll == 0) {
			// -1 marks that there is no touch anchor. The next touch puts the anchor under the
			// finger, which gives zero input on that first frame.
			m_mcx = -1;
		}

		// Virtual stick: the touch start point follows the finger when it strays too far
		if (m_mdAll > 0) {
			if (m_mcx > -1) {
				// A finger 72 px from the anchor gives full deflection, and 36 px gives 0.5. Under
				// 7.2 px on both axes counts as zero.
				m_ControlX = (m_mx - m_mcx) / 72.0f;
				m_ControlY = (m_my - m_mcy) / 72.0f;
				if (bb_math.g_Abs2(m_ControlX) < 0.1f && bb_math.g_Abs2(m_ControlY) < 0.1f) {
					m_ControlX = 0.0f;
					m_ControlY = 0.0f;
				}
				// Once the finger is over 64 px away, the anchor follows it by 4 px per frame.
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

		// A stick beyond 0.2 on either axis replaces the touch input.
		if (bb_math.g_Abs2(p_StickX(0, 0)) > 0.2f || bb_math.g_Abs2(p_StickY(0, 0)) > 0.2f) {
			m_ControlX = p_StickX(0, 0);
			m_ControlY = p_StickY(0, 0);
		}

		// Keys ramp 0.15 per frame while held and decay 0.2 per frame after release, overriding
		// touch and stick. Holding a key reaches 1 in 7 frames (1.05 clamped), and release returns
		// to 0 in 5. Opposite keys held together cancel.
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

		// Clamping after the key ramps keeps both the outputs and the ramp states within -1 to 1.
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
		for (m_x = 0; m_x <= 15; m_x = m_x + 1) {
			for (m_y = 0; m_y <= 11; m_y = m_y + 1) {
				m_grid[(m_y * 20 + m_x) * 10 + 6] = 0.0f;
			}
		}
		m_x = (int) m_plr[1];
		m_y = (int) m_plr[2];
		// With the player outside the 16x12 area no cell gets 1, and every distance stays 0.
		if (m_x > -1 && m_y > -1 && m_x < 16 && m_y < 12) {
			m_grid[(m_y * 20 + m_x) * 10 + 6] = 1.0f;
		}
		// Each pass only grows cells next to a value of n-1, so a cell set in this pass cannot
		// seed another in the same pass, and every pass adds exactly one step. After the last
		// pass, cells more than 15 steps away or walled off keep 0.
		for (m_n = 2; m_n <= 16; m_n = m_n + 1) {
			for (m_x = 0; m_x <= 15; m_x = m_x + 1) {
				for (m_y = 0; m_y <= 11; m_y = m_y + 1) {
					m_d = 0;
					// Spreading only passes between cells whose slot 0 is 0, so if the player's
					// own cell is occupied nothing beyond it is numbered.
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

	public final int p_FreeParticle() {
		int t_fc = -1;
		// Scans slots 0 to m_MostParticles inclusive (251 slots by default) and keeps the last
		// free one, so the highest free slot is reused first. Returns the float offset (slot*10),
		// or -1 when all are in use.
		for (int t_fn = 0; t_fn <= m_MostParticles; t_fn = t_fn + 1) {
			if (m_Part[t_fn * 10] == 0.0f) {
				t_fc = t_fn * 10;
			}
		}
		return t_fc;
	}

	public final int p_Rand(float t_fa, float t_fb) {
		// Adding 0.99 to the top before flooring lets b itself come out, so p_Rand(0,360) yields
		// whole numbers from 0 to 360.
		return (int) ((float) (Math.floor(bb_random.g_Rnd2(t_fa, t_fb + 0.99f))));
	}

	/**
	 * Each record is 10 floats: type (0 = free), x, y, gx, gy, angle 0-360, spin -7..7, life+1,
	 * param2, param. Note that param2 is stored before param. When no slot is free, the particle
	 * is dropped.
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

	public final int p_Gimme(int t_fScore, float t_fx, float t_fy) {
		m_Score += t_fScore;
		// The particle carries the awarded score in param, 3 in param2, and a life of 0, which is
		// stored as 1.
		p_AddParticle(99, t_fx, t_fy, 0.0f, -0.25f, t_fScore, 3, 0);
		return 0;
	}

	public final int p_PushBricks(int t_px, int t_py, int t_mx, int t_my) {
		m_plr[7] = 0.1f;
		if (t_px + t_mx < 0) {
			t_px = 16;
		}
		if (t_px + t_mx > 15) {
			t_px = -1;
		}
		if (t_py + t_my < 0) {
			t_py = 16;
		}
		if (t_py + t_my > 15) {
			t_py = -1;
		}
		// This is the cell being pushed into, and the push only happens if its slot 0 is above 0.
		// For example, px=0 with mx=-1 sets px to 16, so the target is column 15 of the same row.
		m_i = ((t_py + t_my) * 20 + (t_px + t_mx)) * 10;
		m_q = 30;
		// GO LEFT: rotate the row one cell left, slot 5000 holds the wrapped cell
		if (t_mx < 0 && m_grid[m_i] > 0.0f) {
			m_plr[8] = 3.0f;
			m_plr[9] = m_q;
			m_plr[7] = 0.05f;
			p_PlaySFX(1, bb_random.g_Rnd2(0.6f, 1.5f), 1.0f, 0.0f);
			m_y = t_py;
			for (m_x = 0; m_x <= 15; m_x = m_x + 1) {
				// Only slots 0-5 move with the brick; slots 6-9 stay with their position.
				for (m_n = 0; m_n <= 5; m_n = m_n + 1) {
					if (m_x == 0) {
						// Cell 0 is saved to 5000-5005, beyond every cell the 16x12 area uses,
						// before it is overwritten. At x=15 the value read from column 16 is
						// replaced by that saved cell, which closes the rotation.
						m_grid[m_n + 5000] = m_grid[(m_y * 20 + m_x) * 10 + m_n];
					}
					m_grid[(m_y * 20 + m_x) * 10 + m_n] = m_grid[(m_y * 20 + (m_x + 1)) * 10 + m_n];
					if (m_x == 15) {
						m_grid[(m_y * 20 + m_x) * 10 + m_n] = m_grid[m_n + 5000];
					}
				}
				// This is set after the shift, so the marker is not carried along with the brick.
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
			// Runs from 15 down so each cell copies its left neighbour before that neighbour is
			// overwritten. Column 15 is saved first and lands in column 0.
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
			// Runs from the bottom up for the same reason; row 11 is saved first and lands in row
			// 0.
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
}
