// Stand-in for the Monkey-X runtime (brl.httprequest): a GET on its own thread, whose completion
// reaches the listener on the game's thread when the host calls g_Deliver.
package com.RenveRex.BlobBox;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentLinkedQueue;

class c_HttpRequest{
	static ConcurrentLinkedQueue<c_HttpRequest> g_Done=new ConcurrentLinkedQueue<c_HttpRequest>();
	String m_method="";
	String m_url="";
	c_IOnHttpRequestComplete m_listener=null;
	String m_text="";
	int m_status=-1;
	public final c_HttpRequest m_HttpRequest_new2(String t_method,String t_url,c_IOnHttpRequestComplete t_listener){
		m_method=t_method;
		m_url=t_url;
		m_listener=t_listener;
		return this;
	}
	public final int p_Send(){
		Thread t_thread=new Thread(()->{
			try{
				HttpURLConnection t_con=(HttpURLConnection)new URL(m_url).openConnection();
				t_con.setRequestMethod(m_method);
				t_con.setConnectTimeout(10000);
				t_con.setReadTimeout(10000);
				m_status=t_con.getResponseCode();
				InputStream t_in=m_status<400 ? t_con.getInputStream() : t_con.getErrorStream();
				m_text=t_in==null ? "" : new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
			}catch(Exception e){
				m_status=-1;
				m_text="";
			}
			g_Done.add(this);
		});
		t_thread.setDaemon(true);
		t_thread.start();
		return 0;
	}
	public final String p_ResponseText(){
		return m_text;
	}
	public final int p_Status(){
		return m_status;
	}
	// Called by the host once a tick, before the update.
	static int g_Deliver(){
		for(c_HttpRequest t_req=g_Done.poll();t_req!=null;t_req=g_Done.poll()){
			t_req.m_listener.p_OnHttpRequestComplete(t_req);
		}
		return 0;
	}
}
