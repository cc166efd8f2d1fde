// Stand-in for the Facebook SDK's FacebookException (facebook-core): Facebook is a remote service.
package com.facebook;

public class FacebookException extends RuntimeException {
}
