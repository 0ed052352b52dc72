/*
 * Starts the game as the launcher does, then calls c_MyApp's rule methods directly and reads their
 * results from its arrays. In m_grid each board cell is 10 floats and a row is 20 cells, as cell()
 * computes: slot 0 holds the brick and slot 6 the path count. The draw queue m_sprt holds 15
 * floats per entry up to m_sprtup, with the image at 0, x at 1, y at 2 and the frame at 6.
 */
package com.RenveRex.BlobBox;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import org.junit.jupiter.api.Test;

// The game's rules, each group played through the game as the launcher starts it.
class RulesTest extends GameHarness{

	@Test
	void playKeyReadsKeysButtonsControllersAndICade(){
		startToMenu();
		bb_input.g_Keys[87]=true;
		assertEquals(1,app.p_PlayKey(0,1,0));
		assertEquals(4,app.p_PlayKeyAll(0,1));
		assertEquals(1,app.p_PlayKey(0,0,-1));
		// In iCade mode W no longer counts, but the up arrow does when the last argument is -1.
		app.p_iCade(1);
		assertEquals(0,app.p_PlayKey(0,1,0));
		assertEquals(0,app.p_PlayKey(0,1,-1));
		bb_input.g_Keys[87]=false;
		bb_input.g_Keys[UP]=true;
		assertEquals(1,app.p_PlayKey(0,1,-1));
		app.p_iCade(0);
		bb_input.g_Keys[UP]=false;
		bb_input.g_Keys[ESC]=true;
		// ESC counts for action 98 only when the last argument is 0, and for action 99 when it is
		// -1.
		assertEquals(1,app.p_PlayKey(98,1,0));
		assertEquals(0,app.p_PlayKey(98,1,-1));
		assertEquals(1,app.p_PlayKey(99,1,-1));
		bb_input.g_Keys[ESC]=false;
		app.m_but[19]=1;
		assertEquals(1,app.p_PlayKey(99,1,-1));
		app.p_iCade(0);
		assertEquals(1,app.m_but[19]);
		assertEquals(0,app.p_PlayKey(7,1,0));
	}

	@Test
	void loadChecksPerBlockAndKeepsDefaultsForShortRecords() throws Exception{
		startToMenu();
		app.m_Set[6]=2;
		app.m_High[0]=70;
		app.m_High[10]=80;
		app.p_Save();
		String[] f=Files.readString(dir.resolve("state")).split("\\|");
		// A wrong checksum for the type 1 scores clears that block only.
		f[35+20]="1";
		Files.writeString(dir.resolve("state"),String.join("|",f)+"|");
		startToMenu();
		assertEquals(2,app.m_Set[6]);
		assertEquals(0,app.m_High[0]);
		assertEquals(80,app.m_High[10]);
		// Three fields are too few for the settings, so each setting takes its default, here 0,
		// 64, 10 and 1.
		Files.writeString(dir.resolve("state"),"3|4|5");
		startToMenu();
		assertEquals(0,app.m_Set[6]);
		assertEquals(64,app.m_Set[10]);
		assertEquals(10,app.m_Set[12]);
		assertEquals(1,app.m_Set[14]);
		// 25 settings with no checksum after them are a short record too.
		Files.writeString(dir.resolve("state"),"2|".repeat(24)+"2");
		startToMenu();
		assertEquals(0,app.m_Set[6]);
	}

	@Test
	void rankingPlacesAScoreAndAlwaysAddsItToLast(){
		startToMenu();
		app.m_GameType=1;
		app.m_High[0]=50;
		app.m_High[1]=40;
		app.m_High[2]=30;
		app.m_Score=40;
		// A score equal to one already on the list ranks above it, so 40 against 50, 40, 30 is
		// 2nd.
		assertEquals("2nd",app.p_MyNth());
		app.p_LoadMenu();
		assertArrayEquals(new int[]{50,40,40,30},java.util.Arrays.copyOfRange(app.m_High,0,4));
		assertEquals(40,app.m_High[30]);
		for(int n=0;n<10;n++){
			app.m_High[n]=100;
		}
		app.m_Score=5;
		// A score below all ten places gets no ordinal and stays out of the top list. It still
		// goes first in the last scores and moves 40 on to High[31].
		assertEquals("",app.p_MyNth());
		app.p_LoadMenu();
		assertEquals(100,app.m_High[9]);
		assertEquals(5,app.m_High[30]);
		assertEquals(40,app.m_High[31]);
	}

	void touch(float x,float y){
		bb_input.g_TouchXs[0]=x;
		bb_input.g_TouchYs[0]=y;
		bb_input.g_TouchOn[0]=1;
		tick(1);
		bb_input.g_TouchOn[0]=0;
		tick(1);
	}

	@Test
	void touchesMapToGameUnits(){
		// 1280×960 is twice 640×480, so each touch coordinate is halved into game units.
		start(1280,960);
		tick(50);
		// Once the menu has slid in, the play icon sits at (570,432) in game units.
		touch(1140,864);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_KeyPadMouse);
	}

	@Test
	void ordinalsAndPadding(){
		startToMenu();
		assertEquals("21st",app.p_Nth(21));
		assertEquals("12th",app.p_Nth(12));
		assertEquals("",app.p_Nth(31));
		assertEquals("00042",app.p_rstr(42,5,"0"));
		// rstr pads on the left to the width and keeps only the last digits when the number is
		// longer.
		assertEquals("456",app.p_rstr(123456,3,"0"));
	}

	@Test
	void pathfinderCountsStepsAroundWalls(){
		startGame();
		java.util.Arrays.fill(app.m_grid,0,3000,0.0f);
		app.m_grid[cell(3,2)]=20;
		app.m_plr[1]=2;
		app.m_plr[2]=2;
		app.p_Pathfinder();
		assertEquals(1.0f,app.m_grid[cell(2,2)+6]);
		// Counts start at 1 on the player's cell, so three steps down to (2,5) give 4.
		assertEquals(4.0f,app.m_grid[cell(2,5)+6]);
		assertEquals(0.0f,app.m_grid[cell(3,2)+6]);
		// The wall at (3,2) stays 0, and (4,2) is reached round it in four steps, such as (2,1),
		// (3,1), (4,1), (4,2), giving 5.
		assertEquals(5.0f,app.m_grid[cell(4,2)+6]);
		assertEquals(0.0f,app.m_grid[cell(15,11)+6]);
	}

	@Test
	void pushBricksWrapsRowsAndColumns(){
		startGame();
		for(int x=0;x<16;x++){
			app.m_grid[cell(x,3)]=x+9;
		}
		app.p_PushBricks(0,3,-1,0);
		// Pushing left rotates the whole row: x 0 takes the brick from x 1, and the brick from x 0
		// wraps to x 15 with 1 in its slot 3.
		assertEquals(10.0f,app.m_grid[cell(0,3)]);
		assertEquals(9.0f,app.m_grid[cell(15,3)]);
		assertEquals(1.0f,app.m_grid[cell(15,3)+3]);
		for(int y=0;y<12;y++){
			app.m_grid[cell(5,y)]=y+30;
		}
		app.p_PushBricks(5,5,0,1);
		// Pushing down from (5,5) rotates the column: the brick from row 11 wraps to row 0 with -1
		// in slot 4.
		assertEquals(41.0f,app.m_grid[cell(5,0)]);
		assertEquals(30.0f,app.m_grid[cell(5,1)]);
		assertEquals(-1.0f,app.m_grid[cell(5,0)+4]);
		// Up from row 0 and down from row 11 wrap to the far end of the column.
		app.p_PushBricks(5,0,0,-1);
		assertEquals(30.0f,app.m_grid[cell(5,0)]);
		assertEquals(41.0f,app.m_grid[cell(5,11)]);
		app.p_PushBricks(5,11,0,1);
		assertEquals(41.0f,app.m_grid[cell(5,0)]);
		app.m_grid[cell(7,7)]=0;
		float before=app.m_grid[cell(7,8)];
		app.p_PushBricks(7,8,0,-1);
		assertEquals(before,app.m_grid[cell(7,8)]);
	}

	@Test
	void bricksLockOnLampsBlobsGetSquashedAndFourLocksEndTheLevel(){
		startGame();
		tick(110);
		for(int x=1;x<15;x++){
			for(int y=1;y<11;y++){
				app.m_grid[cell(x,y)]=0;
				app.m_grid[cell(x,y)+9]=0;
			}
		}
		app.m_grid[cell(3,3)]=4;
		app.m_grid[cell(3,3)+9]=1;
		app.m_grid[cell(12,3)]=20;
		app.m_grid[cell(12,3)+3]=0.5f;
		app.m_obj[0]=1;
		app.m_obj[1]=12;
		app.m_obj[2]=3;
		app.m_obj[7]=1;
		int score=app.m_Score;
		tick(1);
		assertEquals(4.0f,app.m_grid[cell(3,3)+8]);
		assertEquals(0.0f,app.m_grid[cell(3,3)]);
		assertEquals(2.0f,app.m_obj[0]);
		// In one tick the brick at (3,3) locks, writing 4 into slot 8 and clearing the cell. The
		// blob's state goes from 1 to 2, and the score rises by 260.
		assertEquals(score+260,app.m_Score);
		float rest=playerY();
		for(int x=4;x<7;x++){
			app.m_grid[cell(x,3)+8]=1;
		}
		tick(20);
		// The player falls with the board and the blobs.
		assertTrue(playerY()>rest+20.0f);
		tick(90);
		assertEquals(2.0f,app.m_plr[45]);
		assertEquals(0.0f,app.m_plr[35]);
	}

	// The y of the player's body in the draw queue: image 1, frames 7 to 20.
	float playerY(){
		for(int i=0;i<app.m_sprtup;i+=15){
			if(app.m_sprt[i]==1.0f && app.m_sprt[i+6]>=7.0f && app.m_sprt[i+6]<=20.0f){
				return app.m_sprt[i+2];
			}
		}
		return Float.NaN;
	}

	@Test
	void aBlobTouchCostsALife(){
		startGame();
		tick(110);
		app.m_obj[0]=1;
		app.m_obj[1]=app.m_plr[1];
		app.m_obj[2]=app.m_plr[2];
		app.m_obj[7]=1;
		tick(1);
		assertEquals(1.0f,app.m_plr[18]);
		tick(110);
		assertEquals(1.0f,app.m_plr[99]);
		assertEquals(0.0f,app.m_plr[18]);
	}

	@Test
	void soundAndMusicFollowTheirSettings(){
		startToMenu();
		app.m_Set[6]=2;
		app.p_PlaySFX(1,1.0f,0.5f,0.0f);
		// Sound setting 2 scales the volume by 0.4, so 0.5 gives 0.2.
		assertEquals(0.2f,bb_audio.g_ChannelVolume[app.m_chan[app.m_LChan]],1e-6);
		int chan=app.m_LChan;
		app.m_Set[6]=3;
		app.p_PlaySFX(1,1.0f,1.0f,0.0f);
		assertEquals(chan,app.m_LChan);
		app.m_Set[7]=2;
		app.p_PlayTune("decided",1);
		assertEquals("sfx/decided.ogg",bb_audio.g_MusicPath);
		assertEquals(0.4f,bb_audio.g_MusicVolume,1e-6);
		app.p_StopTune();
		app.m_Set[7]=1;
		// The name -1 replays the last tune that was asked for, here decided.
		app.p_PlayTune("-1",1);
		assertEquals("sfx/decided.ogg",bb_audio.g_MusicPath);
		assertEquals(0.7f,bb_audio.g_MusicVolume,1e-6);
		app.p_StopTune();
		app.m_Set[5]=2;
		app.p_PlayTune("decided",1);
		assertEquals("",bb_audio.g_MusicPath);
	}

	@Test
	void analogueControlRampsClampsAndFollowsTheTouch(){
		startToMenu();
		bb_input.g_Keys[RIGHT]=true;
		app.p_AnalogueControl();
		// The first call with RIGHT held gives 0.15, and eight calls reach the clamp at 1.
		assertEquals(0.15f,app.m_ControlX,1e-6);
		for(int i=0;i<7;i++){
			app.p_AnalogueControl();
		}
		assertEquals(1.0f,app.m_ControlX);
		bb_input.g_Keys[LEFT]=true;
		app.p_AnalogueControl();
		assertEquals(1.0f,app.m_ControlX);
		bb_input.g_Keys[LEFT]=false;
		bb_input.g_Keys[RIGHT]=false;
		for(int i=0;i<5;i++){
			app.p_AnalogueControl();
		}
		assertEquals(0.0f,app.m_ControlX,1e-6);
		app.m_mdAll=1;
		app.m_mx=100;
		app.m_my=100;
		app.p_AnalogueControl();
		app.m_mx=136;
		app.m_my=300;
		app.p_AnalogueControl();
		// A drag of 36 to the right gives 0.5, and 200 down is clamped to 1. The anchor's y has
		// moved from 100 to 104.
		assertEquals(0.5f,app.m_ControlX,1e-6);
		assertEquals(1.0f,app.m_ControlY);
		assertEquals(104,app.m_mcy);
	}

	@Test
	void backgroundEasesAndInkClamps(){
		startToMenu();
		app.m_bgr=0;
		app.p_DoBG(80,-123,-123,-123.0f);
		assertEquals(10.0f,app.m_bgr,1e-4);
		app.p_DoBG(-123,-123,-123,2.0f);
		// DoBG eases an eighth of the way to the target each call: 0 to 10 towards 80, then 10 +
		// 70/8 = 18.75. An argument of -123 keeps the old value, and a last argument of 2 is
		// clamped to 1.
		assertEquals(18.75f,app.m_bgr,1e-4);
		assertEquals(1.0f,app.m_J_CLS_A);
		app.p_DoBG(-123,-123,-123,-1.0f);
		assertEquals(0.0f,app.m_J_CLS_A);
		assertEquals(0,app.m_sprtup);
		app.p_Ink(2,0.5f);
		// Colour 2 at full brightness is 255, 127.5 and 25.5, and the second argument scales it,
		// here by half.
		assertEquals(127.5f,app.m_J_R,1e-4);
		assertEquals(63.75f,app.m_J_G,1e-4);
		assertEquals(12.75f,app.m_J_B,1e-4);
		app.p_Ink(9,2.0f);
		assertEquals(255.0f,app.m_J_G);
		app.p_Ink(1,-1.0f);
		assertEquals(0.0f,app.m_J_R);
	}

	@Test
	void textBreaksLinesOnBackslashN(){
		startToMenu();
		app.p_CLS2D(-3717.0f,0,0,0);
		app.p_Text(100.0f,50.0f,"A\\nB",0.0f,0.0f,0);
		assertEquals(30,app.m_sprtup);
		// A glyph's frame is its character code less 32, so A is 33 and B is 34. Each glyph sits 7
		// right and 5 down of its pen, and a new line is 10 lower.
		assertEquals(33.0f,app.m_sprt[6]);
		assertEquals(107.0f,app.m_sprt[1],1e-4);
		assertEquals(55.0f,app.m_sprt[2],1e-4);
		assertEquals(34.0f,app.m_sprt[21]);
		assertEquals(107.0f,app.m_sprt[16],1e-4);
		assertEquals(65.0f,app.m_sprt[17],1e-4);
		// A backslash at the end is drawn as it is.
		app.p_Text(100.0f,50.0f,"A\\",0.0f,0.0f,0);
		assertEquals(60,app.m_sprtup);
	}

	@Test
	void portraitScreensScaleByTheHeight(){
		start(480,800);
		tick(1);
		// A portrait screen scales by its height over 720, here 800/720, which gives 432 by 720 in
		// game units.
		assertEquals(800.0f/720.0f,app.m_scaleX,1e-5);
		assertEquals(app.m_scaleX,app.m_scaleY);
		assertEquals(432.0f,bb_.g_jscrw,1e-2);
		assertEquals(720.0f,bb_.g_jscrh,1e-2);
		assertEquals(0,app.m_Orientation);
	}
}
