// Stand-in for Monkey-X's host program: the launcher, its window, the tick loop, the canvas the
// renderer draws on and the input events. Not the real engine.
package com.RenveRex.BlobBox;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

class bb_host{
	static c_App g_App=null;
	static int g_Width=640;
	static int g_Height=480;
	static BufferedImage g_Canvas=null;
	// One tick: finished requests, the update, then the render onto the canvas. Tests call it too.
	static int g_Tick(){
		c_HttpRequest.g_Deliver();
		g_App.p_OnUpdate();
		if(g_Canvas==null || g_Canvas.getWidth()!=g_Width || g_Canvas.getHeight()!=g_Height){
			g_Canvas=new BufferedImage(g_Width,g_Height,BufferedImage.TYPE_INT_RGB);
		}
		Graphics2D t_gfx=g_Canvas.createGraphics();
		bb_graphics.g_Gfx=t_gfx;
		g_App.p_OnRender();
		t_gfx.dispose();
		return 0;
	}
	// AWT's Enter and Delete differ from the game's key codes; the others are the same.
	static int g_KeyCode(int t_awt){
		if(t_awt==KeyEvent.VK_ENTER){
			return 13;
		}
		if(t_awt==KeyEvent.VK_DELETE){
			return 46;
		}
		return t_awt;
	}
	static int g_Mouse(MouseEvent t_e,int t_down){
		bb_input.g_TouchXs[0]=t_e.getX();
		bb_input.g_TouchYs[0]=t_e.getY();
		if(SwingUtilities.isLeftMouseButton(t_e) && t_down>=0){
			bb_input.g_TouchOn[0]=t_down;
		}
		return 0;
	}
	public static void main(String[] t_args){
		SwingUtilities.invokeLater(()->{
			JFrame t_frame=new JFrame("Monkey Game");
			JPanel t_panel=new JPanel(){
				@Override
				protected void paintComponent(Graphics t_g){
					super.paintComponent(t_g);
					t_g.drawImage(g_Canvas,0,0,null);
				}
			};
			t_panel.setPreferredSize(new Dimension(g_Width,g_Height));
			t_panel.setFocusable(true);
			t_panel.setFocusTraversalKeysEnabled(false);
			t_panel.addKeyListener(new KeyAdapter(){
				@Override
				public void keyPressed(KeyEvent t_e){
					int t_key=g_KeyCode(t_e.getKeyCode());
					if(t_key<256){
						bb_input.g_Keys[t_key]=true;
					}
				}
				@Override
				public void keyReleased(KeyEvent t_e){
					int t_key=g_KeyCode(t_e.getKeyCode());
					if(t_key<256){
						bb_input.g_Keys[t_key]=false;
					}
				}
				@Override
				public void keyTyped(KeyEvent t_e){
					if(bb_input.g_KeyboardOn){
						bb_input.g_Chars.add((int)t_e.getKeyChar());
					}
				}
			});
			MouseAdapter t_mouse=new MouseAdapter(){
				@Override
				public void mousePressed(MouseEvent t_e){
					g_Mouse(t_e,1);
				}
				@Override
				public void mouseReleased(MouseEvent t_e){
					g_Mouse(t_e,0);
				}
				@Override
				public void mouseDragged(MouseEvent t_e){
					g_Mouse(t_e,-1);
				}
				@Override
				public void mouseMoved(MouseEvent t_e){
					g_Mouse(t_e,-1);
				}
			};
			t_panel.addMouseListener(t_mouse);
			t_panel.addMouseMotionListener(t_mouse);
			t_frame.add(t_panel);
			t_frame.pack();
			t_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			t_frame.addWindowListener(new WindowAdapter(){
				@Override
				public void windowIconified(WindowEvent t_e){
					g_App.p_OnSuspend();
				}
				@Override
				public void windowDeiconified(WindowEvent t_e){
					g_App.p_OnResume();
				}
			});
			t_frame.setVisible(true);
			t_panel.requestFocusInWindow();
			g_Width=t_panel.getWidth();
			g_Height=t_panel.getHeight();
			bb_.bbMain();
			g_App.p_OnCreate();
			// 1000/60 truncates to a 16 ms delay, so this loop runs about 62 ticks a second rather
			// than the rate set with SetUpdateRate.
			Timer t_timer=new Timer(1000/bb_app.g_UpdateRate,null);
			t_timer.addActionListener(t_e->{
				try{
					g_Width=Math.max(1,t_panel.getWidth());
					g_Height=Math.max(1,t_panel.getHeight());
					g_Tick();
				}catch(bb_std_lang.c_Exit e){
					if(!e.getMessage().isEmpty()){
						System.err.println(e.getMessage());
					}
					System.exit(e.getMessage().isEmpty() ? 0 : 1);
				}
				t_timer.setDelay(1000/bb_app.g_UpdateRate);
				t_panel.repaint();
			});
			t_timer.start();
		});
	}
}
