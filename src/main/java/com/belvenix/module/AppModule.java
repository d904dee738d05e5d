/*
 * Dagger module whose only role is allowing members injection into MyApplication.
 */
package com.belvenix.module;

import com.belvenix.app.MyApplication;

import dagger.Module;

@Module(
    injects = {MyApplication.class}
    )
public class AppModule {

}
