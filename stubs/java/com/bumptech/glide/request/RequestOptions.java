/** Stand-in for Glide's RequestOptions under its full name: the same options as m3.g_2. */
package com.bumptech.glide.request;

public class RequestOptions extends m3.g_2 {
}
