// Stand-in for the Monkey-X runtime (brl.httprequest): the listener of a finished request.
package com.RenveRex.BlobBox;

interface c_IOnHttpRequestComplete{
	int p_OnHttpRequestComplete(c_HttpRequest t_req);
}
