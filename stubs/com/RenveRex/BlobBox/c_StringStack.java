// Stand-in for the Monkey-X runtime (monkey.stack): a stack of strings on a Java list.
package com.RenveRex.BlobBox;

class c_StringStack{
	java.util.ArrayList<String> m_data=new java.util.ArrayList<String>();
	public final c_StringStack m_StringStack_new2(){
		return this;
	}
	public final int p_Push7(String t_value){
		m_data.add(t_value);
		return 0;
	}
	public final String p_Join(String t_sep){
		return String.join(t_sep,m_data);
	}
}
