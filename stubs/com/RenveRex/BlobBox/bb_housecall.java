// Stand-in for the studio's housecall server: answers /housecall.php with the game id it was sent,
// and prints each call. Start it with the port as its argument; the game reaches it through the
// JVM's http.proxyHost/http.proxyPort settings.
package com.RenveRex.BlobBox;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

class bb_housecall{
	public static void main(String[] t_args) throws java.io.IOException{
		HttpServer t_server=HttpServer.create(new InetSocketAddress("127.0.0.1",Integer.parseInt(t_args[0])),0);
		t_server.createContext("/housecall.php",t_ex->{
			String t_query=t_ex.getRequestURI().getRawQuery();
			System.out.println("Housecall: "+t_query);
			String t_game="?";
			for(String t_pair:bb_std_lang.split(t_query==null ? "" : t_query,"&")){
				if(t_pair.startsWith("gameID=")){
					t_game=t_pair.substring(7);
				}
			}
			byte[] t_reply=("Hello game "+t_game).getBytes(StandardCharsets.UTF_8);
			t_ex.sendResponseHeaders(200,t_reply.length);
			t_ex.getResponseBody().write(t_reply);
			t_ex.close();
		});
		t_server.start();
		System.out.println("Housecall stand-in on port "+t_args[0]);
	}
}
