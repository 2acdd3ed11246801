// Stand-in for Stetho's OkHttp interceptor (com.facebook.stetho:stetho-okhttp3), which the registry
// doesn't serve. Stetho only mirrors traffic into Chrome's developer tools, so this interceptor passes
// every request on unchanged.
package com.facebook.stetho.okhttp3

import okhttp3.Interceptor
import okhttp3.Response

class StethoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
