// Stand-in for the Monkey-X runtime (mojo.graphics): an image of one or more frames.
package com.RenveRex.BlobBox;

import java.awt.image.BufferedImage;

class c_Image{
	BufferedImage[] m_frames;
	float m_handleX=.0f;
	float m_handleY=.0f;
}
