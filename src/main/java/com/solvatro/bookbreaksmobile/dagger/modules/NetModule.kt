package com.solvatro.bookbreaksmobile.dagger.modules

import android.os.Handler
import android.os.Looper
import com.solvatro.bookbreaksmobile.CustomApplication
import com.solvatro.bookbreaksmobile.R
import com.solvatro.bookbreaksmobile.network.ApiService
import com.solvatro.bookbreaksmobile.network.Services
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class NetModule {
    /**
     * Scalars comes first so Call<String> gets the raw body; Gson handles the model types.
     * Callbacks run on the main thread (they set LiveData), as Retrofit does on Android.
     */
    @Provides
    @Singleton
    fun provideRetrofitClient(): Retrofit = Retrofit.Builder()
        .baseUrl(CustomApplication.context.get()!!.getString(R.string.api_base_url))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()

    @Provides
    @Singleton
    fun provideServices(retrofitClient: Retrofit): Services =
        Services(retrofitClient.create(ApiService::class.java))
}
