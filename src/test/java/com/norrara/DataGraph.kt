/*
 * Builds the data-layer objects by hand: preferences, Gson, the user repository, the OkHttp client
 * with its auth pieces, Retrofit's ApiService, the user service and the chat socket. Each provider
 * wrapped in DoubleCheck yields one instance for the life of the graph. The api provider is a
 * DelegateFactory, so the repository and the authenticator can hold it before ApiService exists,
 * since ApiService itself needs the client.
 */
package com.norrara

import android.content.Context
import com.google.gson.Gson
import com.norrara.api.ChatSocket
import com.norrara.api.UserService
import com.norrara.di2.ApiFactory
import com.norrara.di2.AuthInterceptorFactory
import com.norrara.di2.BaseSocketUrlFactory
import com.norrara.di2.BaseUrlFactory
import com.norrara.di2.ConverterFactoryFactory
import com.norrara.di2.DateDeserializerFactory
import com.norrara.di2.GsonFactory
import com.norrara.di2.NetworkModule
import com.norrara.di2.SocketModule
import com.norrara.di2.OkHttpClientFactory
import com.norrara.di2.RetrofitFactory
import com.norrara.di2.SocketRequestFactory
import com.norrara.di2.TokenAuthenticatorFactory
import com.norrara.di2.TypeFactoryFactory
import com.norrara.network.ApiService
import com.norrara.network.SocketClientFactory
import com.norrara.network.UserServiceImplFactory
import com.norrara.storage.Preferences
import com.norrara.storage.UserManager
import com.norrara.storage2.SharedPreferencesStoreFactory
import com.norrara.storage2.UserRepositoryFactory
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The data layer wired in AppComponentImpl's order, for tests of the data layer alone.
 */
class DataGraph(context: Context) {
    private val network = NetworkModule()
    private val socketModule = SocketModule()
    /**
     * The context lambda is captured, so the store is built from this graph's context on its first
     * get.
     */
    val preferences: Provider<Preferences> =
        DoubleCheck.provider(SharedPreferencesStoreFactory.create { context }) as Provider<Preferences>
    val gson: Provider<Gson> = DoubleCheck.provider(
        GsonFactory.create(network, TypeFactoryFactory.create(network), DateDeserializerFactory.create(network))
    )
    /**
     * Empty until init sets its delegate. Objects built before then may hold it but must not call
     * get yet, because get throws without a delegate.
     */
    private val api = DelegateFactory<ApiService>()
    val userManager: Provider<UserManager> =
        DoubleCheck.provider(UserRepositoryFactory.create(preferences, gson, api)) as Provider<UserManager>
    /**
     * The client depends on userManager for the interceptor and on both api and userManager for
     * the authenticator, which closes the loop that the delegate breaks.
     */
    private val client = DoubleCheck.provider(
        OkHttpClientFactory.create(
            network,
            DoubleCheck.provider(AuthInterceptorFactory.create(network, userManager)),
            DoubleCheck.provider(TokenAuthenticatorFactory.create(network, api, userManager))
        )
    )

    /**
     * Property initializers and init run in declaration order. This block therefore runs after
     * client exists and before userService and chatSocket are created with get below.
     */
    init {
        val retrofit = DoubleCheck.provider(
            RetrofitFactory.create(
                network, client, DoubleCheck.provider(ConverterFactoryFactory.create(network, gson)),
                BaseUrlFactory.create(network)
            )
        )
        DelegateFactory.setDelegate(api, DoubleCheck.provider(ApiFactory.create(network, retrofit)))
    }

    /**
     * Both are taken with get once at construction, so each DataGraph holds exactly one user
     * service and one chat socket.
     */
    val userService: UserService = UserServiceImplFactory.create(api, userManager, gson).get()
    val chatSocket: ChatSocket = SocketClientFactory.create(
        DoubleCheck.provider(SocketRequestFactory.create(socketModule, BaseSocketUrlFactory.create(socketModule))),
        client, gson, userManager
    ).get()
}
