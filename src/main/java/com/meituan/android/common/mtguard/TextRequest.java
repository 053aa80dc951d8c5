/*
 * An HTTP reporter that sends its data as plain text. Its builder redirects the base builder's
 * setters and build method to typed versions that return TextRequestBuilder, so chained calls keep
 * the subclass type.
 */
package com.meituan.android.common.mtguard;

import android.content.Context;

import com.meituan.android.common.utils.mtguard.network.HttpReporter;
import com.meituan.android.common.utils.mtguard.network.MTGContentType;
import com.meituan.android.common.utils.mtguard.network.ResponseHandler;

public class TextRequest extends HttpReporter {

    private TextRequest(TextRequestBuilder builder) {
        super(builder);
    }

    @Override
    public boolean report(String data) {
        if(data == null){
            return false;
        }
        return this.reportContent(data, MTGContentType.plain_text);
    }

    /**
     * The overrides and the typed methods call each other only through super, so the two never
     * recurse.
     */
    public static final  class TextRequestBuilder extends HttpReporter.Builder{

        @Override
        public HttpReporter.Builder setContext(Context context){
            return setContext2(context);
        }

        @Override
        public HttpReporter.Builder setResponseHandler(ResponseHandler request){
            return setRequest(request);
        }

        @Override
        public HttpReporter build2(){
            return build3();
        }

        public TextRequestBuilder setRequest(ResponseHandler request){
            super.setResponseHandler(request);
            return this;
        }

        public TextRequestBuilder setContext2(Context context){
            super.setContext(context);
            return this;
        }

        /**
         * The base build2 runs first for its setup; its return value is discarded and a
         * TextRequest is built from this builder instead.
         */
        public TextRequest build3(){
            super.build2();
            return new TextRequest(this);
        }
    }
}
