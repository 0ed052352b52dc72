/*
 * Plays the game through GameHarness, which drives bb_host.g_Tick and the key and touch arrays as
 * the launcher does. Each test checks what a screen leaves in c_MyApp's fields, in the audio stub
 * and in the state file. Timings are counted in ticks: loading takes 17, and the start countdown
 * of a game has run out after 110. The state file is split on | into fields.
 */
package com.RenveRex.BlobBox;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

// Each part of the game, played as a player plays it.
class GameTest extends GameHarness{
	@Test
	void loadingRunsUnderTheSpinnerAndEndsInTheMenu(){
		start(640,480);
		assertEquals(1,app.m_J_Loader);
		tick(1);
		assertTrue(app.m_sprtup>0);
		tick(16);
		assertEquals(0,app.m_J_Loader);
		assertEquals(1,app.m_GameMode);
		assertNotNull(app.m_img[90]);
		assertNotNull(app.m_img[2]);
		assertNotNull(app.m_sfx[5]);
		// By the time the menu is up, sound 96 is already playing on one of the channels.
		assertTrue(Arrays.asList(bb_audio.g_ChannelSound).contains(app.m_sfx[96]));
	}

	@Test
	void savedStateComesBackAndABadChecksumGivesTheDefaults() throws Exception{
		startToMenu();
		app.m_Set[7]=2;
		app.m_High[0]=500;
		app.m_Badge[40]=true;
		app.p_Save();
		startToMenu();
		assertEquals(2,app.m_Set[7]);
		assertEquals(500,app.m_High[0]);
		assertTrue(app.m_Badge[40]);
		String[] f=state().split("\\|");
		// Field 25 is the checksum that follows the 25 settings. Spoiling it resets only the
		// settings, so Set[5] reads its default 1 while the high score of 500 stays.
		f[25]="999";
		Files.writeString(dir.resolve("state"),String.join("|",f)+"|");
		startToMenu();
		assertEquals(0,app.m_Set[7]);
		assertEquals(1,app.m_Set[5]);
		assertEquals(500,app.m_High[0]);
	}

	@Test
	void menuDownThenFireStartsTypeThreeAndEscQuits(){
		startToMenu();
		tap(DOWN);
		tap(FIRE);
		tick(1);
		assertEquals(3,app.m_GameType);
		assertEquals(10,app.m_GameMode);
		startToMenu();
		// ESC on the menu quits by raising an error with an empty message, which the host takes as
		// a normal exit.
		bb_input.g_Keys[ESC]=true;
		bb_std_lang.c_Exit e=assertThrows(bb_std_lang.c_Exit.class,()->tick(1));
		assertEquals("",e.getMessage());
	}

	@Test
	void optionsCycleSoundAndBackSaves() throws Exception{
		startToMenu();
		tap(LEFT);
		tap(FIRE);
		assertEquals(1,app.m_OptionsOn);
		tick(12);
		assertEquals(30,app.m_OptionsIn);
		tap(DOWN);
		tap(FIRE);
		assertEquals(1,app.m_Set[6]);
		// Under sound setting 1, the confirming sound plays at 0.75 volume.
		assertEquals(0.75f,bb_audio.g_ChannelVolume[app.m_chan[app.m_LChan]],1e-6);
		tap(ESC);
		assertEquals(0,app.m_OptionsOn);
		assertEquals(1,app.m_GameMode);
		assertEquals("1",state().split("\\|")[6]);
	}

	@Test
	void creditsOpenWidenTheBarAndClose(){
		startToMenu();
		tap(RIGHT);
		tap(RIGHT);
		tap(FIRE);
		assertEquals(1,app.m_BadgesOn);
		tick(60);
		assertEquals(500.0f,app.m_BadgesIn,1.0f);
		tap(FIRE);
		assertEquals(0,app.m_BadgesOn);
		tick(60);
		assertEquals(0.0f,app.m_BadgesIn,1.0f);
	}

	@Test
	void aStepMovesThePlayerAndAStepIntoABrickRotatesItsRow(){
		startGame();
		tick(110);
		// After 110 ticks the start countdown in plr[30] has run out and the player can move.
		assertEquals(0.0f,app.m_plr[30]);
		// The path field that blobs follow starts at the player's cell.
		assertEquals(1.0f,app.m_grid[cell(8,6)+6]);
		for(int x=0;x<16;x++){
			app.m_grid[cell(x,6)]=0;
		}
		// Row 6 is emptied, then a single brick is placed two cells right of the player, who
		// stands at x 8.
		app.m_grid[cell(10,6)]=20;
		bb_input.g_Keys[RIGHT]=true;
		tick(3);
		bb_input.g_Keys[RIGHT]=false;
		tick(30);
		// The first step lands on the empty cell at x 9 and leaves the brick where it was.
		assertEquals(9.0f,app.m_plr[1]);
		assertEquals(20.0f,app.m_grid[cell(10,6)]);
		bb_input.g_Keys[RIGHT]=true;
		tick(3);
		bb_input.g_Keys[RIGHT]=false;
		tick(30);
		assertEquals(10.0f,app.m_plr[1]);
		// The second step walks into the brick's cell, so the brick is pushed on to x 11.
		assertEquals(0.0f,app.m_grid[cell(10,6)]);
		assertEquals(20.0f,app.m_grid[cell(11,6)]);
	}

	@Test
	void escPausesAndResumes(){
		startGame();
		tick(5);
		tap(ESC);
		assertEquals(1,app.m_Paused);
		float ready=app.m_plr[30];
		tick(20);
		assertEquals(ready,app.m_plr[30]);
		tap(ESC);
		tick(20);
		assertEquals(0,app.m_Paused);
		assertTrue(app.m_plr[30]<ready);
	}

	@Test
	void quitEndsTheGameAndTheScoreEntersTopAndLast() throws Exception{
		startGame();
		app.m_Score=1234;
		tap(ESC);
		// UP then FIRE in the pause menu ends the game with reason -1.
		tap(UP);
		tap(FIRE);
		assertEquals(1,app.m_EndofGame);
		assertEquals(-1,app.m_EndReason);
		tick(95);
		assertEquals(1,app.m_GameMode);
		// For the game type started here, the score goes into the top list at High[10] and into
		// the last-scores list at High[40].
		assertEquals(1234,app.m_High[10]);
		assertEquals(1234,app.m_High[40]);
		assertTrue(state().contains("|1234|"));
	}

	@Test
	void suspendPausesAndSavesAndResumeRestoresTheRate(){
		startGame();
		app.p_OnSuspend();
		assertEquals(1,app.m_Paused);
		assertEquals(5,bb_app.g_UpdateRate);
		assertTrue(Files.exists(dir.resolve("state")));
		app.p_OnResume();
		assertEquals(60,bb_app.g_UpdateRate);
		assertEquals(1,app.m_Paused);
	}

	@Test
	void housecallReplyLandsInURLData() throws Exception{
		HttpServer server=HttpServer.create(new InetSocketAddress("127.0.0.1",0),0);
		String[] query=new String[1];
		server.createContext("/housecall.php",ex->{
			query[0]=ex.getRequestURI().getQuery();
			byte[] reply="welcome".getBytes();
			ex.sendResponseHeaders(200,reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		server.start();
		try{
			// The game's request reaches this server through the proxy settings. The loop waits up
			// to about five seconds for the reply.
			System.setProperty("http.proxyPort",String.valueOf(server.getAddress().getPort()));
			start(640,480);
			for(int i=0;i<500 && app.m_GotURL==0;i++){
				tick(1);
				Thread.sleep(10);
			}
			assertEquals(1,app.m_GotURL);
			assertEquals("welcome",app.m_URLData);
			assertEquals("hello=1&gameID="+bb_.g_GameNum,query[0]);
		}finally{
			server.stop(0);
		}
	}

	@Test
	void aResizeRescalesAndReloads(){
		startToMenu();
		bb_host.g_Width=800;
		tick(1);
		assertEquals(1,app.m_J_Loader);
		// 800 over 640 gives a scale of 1.25, and 480 over 1.25 gives the 384 height.
		assertEquals(640.0f,bb_.g_jscrw,1e-3);
		assertEquals(384.0f,bb_.g_jscrh,1e-3);
		assertEquals(1.25f,app.m_scaleY,1e-6);
		tick(17);
		assertEquals(0,app.m_J_Loader);
		assertEquals(1,app.m_GameMode);
	}

	@Test
	void ouyaEscAsksAndFireIgnores(){
		bb_.g_isOuya=1;
		try{
			startToMenu();
			assertEquals(64.0f,bb_.g_overscan);
			tap(ESC);
			// With the Ouya flag set, ESC on the menu opens mode 4 instead of quitting, and FIRE
			// there goes back to the menu.
			assertEquals(4,app.m_GameMode);
			tap(FIRE);
			assertEquals(1,app.m_GameMode);
		}finally{
			bb_.g_isOuya=0;
		}
	}
}
