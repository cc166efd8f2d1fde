// Stand-in for the Facebook SDK's GraphResponse (facebook-core): the Graph API is a remote service.
// The callers read the answer from the JSON object handed beside it, so it holds nothing.
package com.facebook;

public class GraphResponse {
}
