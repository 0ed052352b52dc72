// Stand-in for the Monkey-X runtime (brl.databuffer): the game only declares a field of this type.
package com.RenveRex.BlobBox;

class c_DataBuffer{
}
