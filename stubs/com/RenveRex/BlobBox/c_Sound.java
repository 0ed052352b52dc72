// Stand-in for the Monkey-X runtime (mojo.audio): a loaded sound, known by its path.
package com.RenveRex.BlobBox;

class c_Sound{
	String m_path="";
}
