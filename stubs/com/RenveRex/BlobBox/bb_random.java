// Stand-in for the Monkey-X runtime (monkey.random): a small LCG on g_Seed, so a seed repeats its sequence.
package com.RenveRex.BlobBox;

class bb_random{
	static int g_Seed=1234;
	// In [t_lo,t_hi).
	public static float g_Rnd2(float t_lo,float t_hi){
		g_Seed=g_Seed*1103515245+12345;
		return t_lo+(float)((g_Seed>>>8)/16777216.0*(t_hi-t_lo));
	}
}
