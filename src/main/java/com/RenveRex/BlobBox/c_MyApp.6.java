package com.RenveRex.BlobBox;

// Spawning objects, particles, tunes, level setup, score display and ordinal text.
class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_GameType = 0;
    int m_n = 0;
    int[] m_Set = new int[25];
    int[] m_High = new int[150];
    int m_sprtup = 0;
    float[] m_sprt = new float[37500];
    int m_a = 0;
    int m_e = 0;
    int m_ScreenshotMode = 0;
    int m_J_MusicPlaying = 0;
    float m_J_R = 0.0f;
    float m_J_G = 0.0f;
    float m_J_B = 0.0f;
    int m_t = 0;
    int m_s = 0;
    int m_m = 0;
    int m_y = 0;
    int m_x = 0;
    float[] m_plr = new float[512];
    int m_Score = 0;
    int m_lr = 0;
    int m_lg = 0;
    int m_lb = 0;
    float m_scrx = 0.0f;
    float m_scry = 0.0f;
    float[] m_grid = new float[5000000];
    float[] m_obj = new float[5100];
    int m_b = 0;
    int m_MostParticles = 250;
    float[] m_Part = new float[5100];
    int m_f = 0;
    String m_LastTune = "";
    int m_ShowScore = 0;

    /**
     * Returns the base index of the first free slot (type 0) among 0..t_MaxObj, or -1. Jumping the
     * counter to 500 ends the scan only while t_MaxObj is under 500.
     */
    public final int p_FreeObj(int t_MaxObj) {
        int t_ff = -1;
        for (int t_fn = 0; t_fn <= t_MaxObj; t_fn++) {
            if (this.m_obj[t_fn * 10] == 0.0f) {
                t_ff = t_fn * 10;
                t_fn = 500;
            }
        }
        return t_ff;
    }

    public final int p_Spawn() {
        this.m_e = 0;
        // m_e rises by two per pass, so there are at most 26 tries (0, 2, ..., 50). Setting m_x to
        // 16 marks a rejected try. Column 16 lies inside the 20-float row stride but outside the
        // 16 playable columns, so it cannot pass the m_x < 16 test.
        while (this.m_e <= 50) {
            this.m_x = p_Rand(0.0f, 15.0f);
            this.m_y = p_Rand(0.0f, 11.0f);
            this.m_e++;
            // A cell is rejected if it is within 4 columns or within 3 rows of the player. Either
            // one is enough.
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
        // When all tries fail, m_x is still 16 and nothing spawns, even if a slot is free.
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

    public final int p_DoParticles(float t_fz) {
        p_ResetDraw();
        // Each particle is 10 floats: type (0 = free), x, y, x speed, y speed, rotation, spin,
        // life/alpha, ink and image frame (the number shown for type 99). The bound is inclusive,
        // so 251 slots are updated.
        for (int t_apart = 0; t_apart <= this.m_MostParticles; t_apart++) {
            int t_ID2 = t_apart * 10;
            if (this.m_Part[t_ID2] > 0.0f) {
                this.m_Part[t_ID2 + 1] = this.m_Part[t_ID2 + 1] + this.m_Part[t_ID2 + 3];
                this.m_Part[t_ID2 + 2] = this.m_Part[t_ID2 + 2] + this.m_Part[t_ID2 + 4];
                this.m_Part[t_ID2 + 5] = this.m_Part[t_ID2 + 5] + this.m_Part[t_ID2 + 6];
                p_SetRot(this.m_Part[t_ID2 + 5]);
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
                    // Type 3 treats field 5 as a floor, with its spin set to 0 at spawn. While
                    // below it, the particle gets a fresh upward speed every frame.
                    if (this.m_Part[t_ID2 + 2] > this.m_Part[t_ID2 + 5]) {
                        this.m_Part[t_ID2 + 4] = bb_random.g_Rnd2(-3.0f, -1.0f);
                    }
                }
                p_Alpha(this.m_Part[t_ID2 + 7]);
                // Life starts between 0.7 and 1.3, so a particle can stay fully opaque for up to
                // 30 frames before fading shows.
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
                // Every type except 4 fades by 0.01 per frame and type 4 by 0.003. Type 16 takes
                // both, 0.013. A life of 1.0 lasts about 100, 333 or 77 frames.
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

    public final int p_PlayTune(String t_fname, int t_floop) {
        if (bb_.g_HasMusicStream != 0) {
            // "-1" replays the last tune. An empty name plays nothing.
            if (t_fname.compareTo("-1") == 0 && this.m_LastTune.compareTo("") != 0) {
                t_fname = this.m_LastTune;
            }
            if (t_fname.compareTo("") != 0) {
                // The name is stored even when music is switched off, so a later "-1" can pick it
                // up.
                this.m_LastTune = t_fname;
                t_fname = "sfx/" + t_fname;
                String t_fname2 = t_fname + ".ogg";
                if (this.m_J_MusicPlaying != 0) {
                    bb_audio.g_StopMusic();
                    this.m_J_MusicPlaying = 0;
                }
                // Music plays only when Set[5] is 1 or 3. Set[7] values 0..3 map to volumes 1.0,
                // 0.7, 0.4 and 0.0, and any other value leaves the volume as it was.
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

    public final int p_NextLevel(int t_harder) {
        if (t_harder == 1) {
            this.m_plr[32] = this.m_plr[32] + 1.0f;
            this.m_plr[45] = this.m_plr[45] + 1.0f;
        }
        // plr[32] still goes up with t_harder, but it is capped at 16.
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
        // Only each object's type field is cleared, which is what p_FreeObj tests.
        while (this.m_m <= 50) {
            this.m_obj[this.m_m * 10] = 0.0f;
            this.m_m++;
        }
        this.m_x = 0;
        while (this.m_x <= 15) {
            this.m_y = 0;
            while (this.m_y <= 11) {
                this.m_s = 0;
                if (bb_random.g_Rnd2(0.0f, 6.0f) < 2.0f) {
                    this.m_s = 1;
                }
                // The border ring is always solid and the start cell (8,6) is always empty.
                // Interior cells are solid when the roll is under 2 of 0..6.
                if (this.m_x == 0 || this.m_y == 0 || this.m_x == 15 || this.m_y == 11) {
                    this.m_s = 1;
                }
                if (this.m_x == 8 && this.m_y == 6) {
                    this.m_s = 0;
                }
                if (this.m_s == 1) {
                    // Solid cells get 9..64, leaving 1..8 for the cells placed below.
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
        float t_ang = bb_random.g_Rnd2(0.0f, 360.0f);
        // The three channels are 120 degrees apart, each in 0..80. At an angle of 90 this gives
        // 80, 20, 20.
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
        int t_blues = 3;
        this.m_n = 0;
        // The bound is inclusive, so 4 cells are placed. Only cells above 8 are chosen, and the
        // solid border guarantees there are some.
        while (this.m_n <= t_blues) {
            do {
                this.m_x = p_Rand(0.0f, 15.0f);
                this.m_y = p_Rand(0.0f, 11.0f);
            } while (!(this.m_grid[((this.m_y * 20) + this.m_x) * 10] > 8.0f));
            this.m_grid[((this.m_y * 20) + this.m_x) * 10] = p_Rand(1.0f, 8.0f);
            this.m_n++;
        }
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

    public final int p_ThrowParticle(float t_fx, float t_fy, int t_ftype, int t_fink, float t_fdirection, float t_fpower) {
        // -3717 means use a default: a random direction, or a power of 3 to 8.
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
            // 0 degrees moves toward negative y and 90 toward positive x. Power 5 at 90 gives a
            // velocity of (5, 0).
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

    public final int p_Lamp(float t_fx, float t_fy, int t_ftype, float t_fsize, int t_fi, float t_falp, int t_frg) {
        // Each record is 15 floats, so 37485 is the last start that fits in 37500. Further lamps
        // are dropped.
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
            // m_J_R..B are read after p_Ink as the lamp colour. The caller's values are then
            // restored.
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
     * Only 1..30 have text. Any other value returns "".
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

    public final int p_ScoreDisplay() {
        // The score display eases toward m_Score by a sixth of the gap per call. Integer division
        // stops moving once the gap is under 6, so the next step snaps to the score. From 0 toward
        // 600 the display reads 100, then 183.
        this.m_ShowScore -= (this.m_ShowScore - this.m_Score) / 6;
        if (bb_math.g_Abs(this.m_ShowScore - this.m_Score) < 6) {
            this.m_ShowScore = this.m_Score;
        }
        // The easing still advances in screenshot mode; only the drawing is skipped.
        if (this.m_ScreenshotMode == 1) {
            return 0;
        }
        p_ResetDraw();
        p_SetCol(100.0f, 255.0f, 100.0f, 0.8f);
        p_SetSize(2.0f, -3717.0f);
        p_Text(bb_.g_jscrw / 2.0f, 28.0f, p_rstr(this.m_ShowScore, 8, "0"), 1.0f, 1.0f, 0);
        p_SetSize(1.0f, -3717.0f);
        p_SetCol(255.0f, 255.0f, 100.0f, 0.8f);
        this.m_a = 10;
        // m_High holds 10 entries per game type, so m_GameType must be between 1 and 15.
        this.m_b = this.m_High[((this.m_GameType - 1) * 10) + 9];
        this.m_m = 9;
        // Scanning from 9 down to 1 leaves the lowest qualifying entry in m_a/m_b. Entry 0 is
        // never compared. If the score beats nothing, m_a stays 10 and the text reads "11th"
        // beside entry 9.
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
        // One icon is drawn per whole unit of plr[99], 16 pixels apart, starting 80 pixels right
        // of centre.
        while (((float) this.m_n) <= this.m_plr[99]) {
            this.m_x += 16;
            p_DrawImg(97, (float) this.m_x, 24.0f, 11.0f);
            this.m_n++;
        }
        p_ResetDraw();
        return 0;
    }
}
