// Stand-in for the Monkey-X runtime (std.lang): only the members the game calls.
package com.RenveRex.BlobBox;

class bb_std_lang{
	static final float D2R=0.017453292519943295f;
	// Thrown by g_error; the host ends the program on it.
	static class c_Exit extends RuntimeException{
		c_Exit(String t_msg){
			super(t_msg);
		}
	}
	public static int print(String t_str){
		System.out.println(t_str);
		return 0;
	}
	public static int error(String t_msg){
		throw new c_Exit(t_msg);
	}
	// Keeps empty fields: "a||b|" gives four.
	public static String[] split(String t_str,String t_sep){
		java.util.ArrayList<String> t_out=new java.util.ArrayList<String>();
		int t_from=0;
		for(int t_at=t_str.indexOf(t_sep);t_at>=0;t_at=t_str.indexOf(t_sep,t_from)){
			t_out.add(t_str.substring(t_from,t_at));
			t_from=t_at+t_sep.length();
		}
		t_out.add(t_str.substring(t_from));
		return t_out.toArray(new String[0]);
	}
	public static int length(Object[] t_arr){
		return t_arr.length;
	}
	// A negative start counts from the end.
	public static String slice(String t_str,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_str.length()+t_from);
		}
		return t_str.substring(Math.min(t_from,t_str.length()));
	}
}
