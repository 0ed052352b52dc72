// Stand-in for the Monkey-X runtime (mojo.graphics): draws with Java2D on the host's canvas.
package com.RenveRex.BlobBox;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;

class bb_graphics{
	static Graphics2D g_Gfx=null;
	static float g_Red=255.0f;
	static float g_Green=255.0f;
	static float g_Blue=255.0f;
	static float g_Alpha=1.0f;
	static float g_Unit(float t_v){
		return Math.max(0.0f,Math.min(1.0f,t_v));
	}
	static Color g_Colour(){
		return new Color(g_Unit(g_Red/255.0f),g_Unit(g_Green/255.0f),g_Unit(g_Blue/255.0f),g_Unit(g_Alpha));
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_Red=t_r;
		g_Green=t_g;
		g_Blue=t_b;
		return 0;
	}
	public static int g_SetAlpha(float t_a){
		g_Alpha=t_a;
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_Gfx.setColor(g_Colour());
		g_Gfx.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	// Centred on x,y with the two radii.
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr){
		g_Gfx.setColor(g_Colour());
		g_Gfx.fill(new Ellipse2D.Float(t_x-t_xr,t_y-t_yr,t_xr*2.0f,t_yr*2.0f));
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_Gfx.setColor(g_Colour());
		g_Gfx.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	public static int g_DrawPoly(float[] t_verts){
		Path2D.Float t_path=new Path2D.Float();
		t_path.moveTo(t_verts[0],t_verts[1]);
		for(int t_i=2;t_i<t_verts.length;t_i+=2){
			t_path.lineTo(t_verts[t_i],t_verts[t_i+1]);
		}
		t_path.closePath();
		g_Gfx.setColor(g_Colour());
		g_Gfx.fill(t_path);
		return 0;
	}
	// The frame's handle lands on x,y; rotation is in degrees, counter-clockwise on screen; then the scale.
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rot,float t_sx,float t_sy,int t_frame){
		BufferedImage t_img=t_image.m_frames[t_frame];
		if(g_Red<255.0f || g_Green<255.0f || g_Blue<255.0f){
			t_img=new RescaleOp(new float[]{g_Unit(g_Red/255.0f),g_Unit(g_Green/255.0f),g_Unit(g_Blue/255.0f),1.0f},new float[4],null).filter(t_img,null);
		}
		AffineTransform t_at=new AffineTransform();
		t_at.translate(t_x,t_y);
		t_at.rotate(-t_rot*bb_std_lang.D2R);
		t_at.scale(t_sx,t_sy);
		t_at.translate(-t_image.m_handleX,-t_image.m_handleY);
		g_Gfx.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,g_Unit(g_Alpha)));
		g_Gfx.drawImage(t_img,t_at,null);
		g_Gfx.setComposite(AlphaComposite.SrcOver);
		return 0;
	}
	// Reads data/<path> from the classpath; frames run left to right, then row by row. Flags 1 is a mid handle.
	public static c_Image g_LoadImage2(String t_path,int t_fw,int t_fh,int t_count,int t_flags){
		BufferedImage t_sheet;
		try(java.io.InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			if(t_in==null){
				return null;
			}
			t_sheet=javax.imageio.ImageIO.read(t_in);
		}catch(java.io.IOException e){
			return null;
		}
		BufferedImage t_argb=new BufferedImage(t_sheet.getWidth(),t_sheet.getHeight(),BufferedImage.TYPE_INT_ARGB);
		t_argb.getGraphics().drawImage(t_sheet,0,0,null);
		c_Image t_image=new c_Image();
		t_image.m_frames=new BufferedImage[t_count];
		int t_cols=t_argb.getWidth()/t_fw;
		for(int t_i=0;t_i<t_count;t_i++){
			t_image.m_frames[t_i]=t_argb.getSubimage((t_i%t_cols)*t_fw,(t_i/t_cols)*t_fh,t_fw,t_fh);
		}
		// Only bit 1 is read here, as a mid handle. In mojo, 1 is Image.Filter and MidHandle is 2,
		// and no flag changes filtering or padding here.
		if((t_flags&1)!=0){
			t_image.m_handleX=t_fw/2.0f;
			t_image.m_handleY=t_fh/2.0f;
		}
		return t_image;
	}
	public static c_Image g_CreateImage(int t_w,int t_h,int t_count,int t_flags){
		c_Image t_image=new c_Image();
		t_image.m_frames=new BufferedImage[t_count];
		for(int t_i=0;t_i<t_count;t_i++){
			t_image.m_frames[t_i]=new BufferedImage(t_w,t_h,BufferedImage.TYPE_INT_ARGB);
		}
		if((t_flags&1)!=0){
			t_image.m_handleX=t_w/2.0f;
			t_image.m_handleY=t_h/2.0f;
		}
		return t_image;
	}
}
