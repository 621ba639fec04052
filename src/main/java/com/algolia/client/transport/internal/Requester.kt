/*
 * Builds and invokes the HTTP requester for an API client. requesterOf returns a requester
 * supplied in the options unchanged, or else assembles a Ktor-backed one from an agent string, an
 * HTTP client, timeouts and hosts. The inline execute extension then lets callers name the
 * response type as a type argument.
 */
package com.algolia.client.transport.internal

import com.algolia.client.configuration.AgentSegment
import com.algolia.client.configuration.ClientOptions
import com.algolia.client.configuration.Host
import com.algolia.client.configuration.internal.AlgoliaAgent
import com.algolia.client.configuration.internal.algoliaHttpClient
import com.algolia.client.configuration.internal.platformAgentSegment
import com.algolia.client.transport.RequestConfig
import com.algolia.client.transport.RequestOptions
import com.algolia.client.transport.Requester
import io.ktor.util.reflect.typeInfo
import kotlin.time.Duration

/**
 * Because it is inline with a reified T, it captures T's type info at the call site, so
 * execute<Foo>(config) decodes into Foo without the caller passing a TypeInfo.
 */
public suspend inline fun <reified T> Requester.execute(requestConfig: RequestConfig, requestOptions: RequestOptions? = null): T {
    return execute(requestConfig, requestOptions, typeInfo<T>())
}

internal fun requesterOf(
    clientName: String,
    appId: String,
    apiKey: String,
    connectTimeout: Duration,
    readTimeout: Duration,
    writeTimeout: Duration,
    options: ClientOptions,
    defaultHosts: () -> List<Host>,
): Requester {
    // A requester in options wins outright: the other arguments are ignored and defaultHosts is
    // never called.
    return options.requester ?: run {
        val agent = AlgoliaAgent("3.26.0").apply {
            add(platformAgentSegment())
            add(AgentSegment(name = clientName, version = "3.26.0"))
        }
        val client = algoliaHttpClient(appId, apiKey, options, agent)
        // Each option, when set, overrides the matching default, and defaultHosts() runs only when
        // options.hosts is null.
        KtorRequester(
            algoliaClient = client,
            connectTimeout = options.connectTimeout ?: connectTimeout,
            readTimeout = options.readTimeout ?: readTimeout,
            writeTimeout = options.writeTimeout ?: writeTimeout,
            defaultHosts = options.hosts ?: defaultHosts(),
        )
    }
}
