/*
 * A Throwable subclass that adds no message, cause or members.
 */
package com.garvezo.data.network.ws

class UnAuthorizedException: Throwable() {
}
