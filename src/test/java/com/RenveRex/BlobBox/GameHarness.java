package com.RenveRex.BlobBox;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Starts the game as the launcher does and plays it through the launcher's tick and input state.
abstract class GameHarness{
	static final int UP=38,DOWN=40,LEFT=37,RIGHT=39,FIRE=13,ESC=27;
	@TempDir
	Path dir;
	c_MyApp app;

	@BeforeEach
	void setUp(){
		System.setProperty("state.file",dir.resolve("state").toString());
		// The housecall goes to a local port where nothing listens.
		System.setProperty("http.proxyHost","127.0.0.1");
		System.setProperty("http.proxyPort","9");
		Arrays.fill(bb_input.g_Keys,false);
		Arrays.fill(bb_input.g_TouchOn,0);
		bb_.g_iCadeControls=0;
	}

	c_MyApp start(int w,int h){
		bb_host.g_Width=w;
		bb_host.g_Height=h;
		bb_.bbMain();
		app=(c_MyApp)bb_host.g_App;
		app.p_OnCreate();
		return app;
	}

	c_MyApp startToMenu(){
		start(640,480);
		tick(17);
		return app;
	}

	void tick(int n){
		for(int i=0;i<n;i++){
			bb_host.g_Tick();
		}
	}

	void tap(int key){
		bb_input.g_Keys[key]=true;
		tick(1);
		bb_input.g_Keys[key]=false;
		tick(1);
	}

	String state() throws Exception{
		return Files.readString(dir.resolve("state"));
	}

	int cell(int x,int y){
		return (y*20+x)*10;
	}

	c_MyApp startGame(){
		startToMenu();
		tap(FIRE);
		tick(1);
		assertEquals(10,app.m_GameMode);
		return app;
	}
}
