/*
 * Runnable that finishes a request and sends it on. It attaches the callback to the request's
 * parser state and fills a RequestParams from the client and the header. It then stores the
 * parameters on the request wrapper and passes the request to the client's dispatcher. The system
 * language tags are built into a static list that all tasks share.
 */
package app.model;

import android.content.res.Resources;

import app.bundle.LocaleList2;
import app.bundle.LocaleListFactory;
import logging.ScanLogger;
import java.util.Arrays;
import java.util.Locale;
import mlkit.util.PackageVersions;

public final class RequestTask implements Runnable {
    public final FaceClient client;
    public final RequestSink request;
    public final DetectorKey callback;
    public final String tag;

    public RequestTask(FaceClient client, RequestSink request, DetectorKey callback, String tag) {
        this.client = client;
        this.request = request;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void run() {
        FaceClient client = this.client;
        RequestSink request = this.request;
        DetectorKey callback = this.callback;
        String tag = this.tag;
        client.getClass();
        RequestWrapper wrapper = (RequestWrapper) request;
        ParserState state = wrapper.context;
        state.body = callback;
        ConfigWriter config = state.header;
        String appVersion;
        // The version falls back to "NA" when there is no header or when its modelName is null or
        // empty.
        if (config != null) {
            int binderVersion = AnalyticsBinderService.version;
            appVersion = config.modelName;
            if (appVersion == null || appVersion.isEmpty()) {
                appVersion = "NA";
            }
        } else {
            appVersion = "NA";
        }
        RequestParams params = new RequestParams();
        params.appName = client.appName;
        params.sdkVersion = client.sdkVersion;
        CancelPaymentContinuation languages;
        // The system language tags are collected once and cached for all requests.
        synchronized (FaceClient.class) {
            languages = FaceClient.cachedLanguages;
            if (languages == null) {
                LocaleList2 list = LocaleListFactory.getLocales(Resources.getSystem().getConfiguration());
                // Starts with 4 slots and grows on demand, keeping count as the number of tags
                // filled.
                Object[] os = new Object[4];
                int i = 0;
                int count = 0;
                while (i < list.locales.size()) {
                    Locale locale = list.locales.get(i);
                    ScanLogger logger = PackageVersions.logger;
                    String languageTag = locale.toLanguageTag();
                    languageTag.getClass();
                    int next = count + 1;
                    int length = os.length;
                    if (length < next) {
                        // Grows by half plus one; adding a fifth tag to 4 slots gives 4 + 2 + 1 =
                        // 7.
                        int grown = length + (length >> 1) + 1;
                        if (grown < next) {
                            int highestOneBit = Integer.highestOneBit(count);
                            grown = highestOneBit + highestOneBit;
                        }
                        // A negative size means the int overflowed, so it is capped at
                        // Integer.MAX_VALUE.
                        if (grown < 0) {
                            grown = Integer.MAX_VALUE;
                        }
                        os = Arrays.copyOf(os, grown);
                    }
                    os[count] = languageTag;
                    i++;
                    count = next;
                }
                WrappedListIterator empty = ImmutableList.EMPTY;
                // With no locales, the shared empty list is cached, so the lookup is not repeated.
                if (count == 0) {
                    languages = CancelPaymentContinuation.EMPTY_LIST;
                } else {
                    languages = new CancelPaymentContinuation(count, os);
                }
                FaceClient.cachedLanguages = languages;
            }
        }
        params.languages = languages;
        params.enabled = Boolean.TRUE;
        params.appVersion = appVersion;
        params.modelName = tag;
        // A present userAgent wins; otherwise the fallback supplier is asked on each run.
        params.userAgent = client.userAgent.isPresent() ? (String) client.userAgent.get() : client.fallbackUserAgent.get();
        params.apiLevel = Integer.valueOf(10).intValue() & 0x7fffffff;
        params.timeoutMs = client.timeoutMs;
        // The parameters are set on the wrapper before dispatch, so the dispatcher sees a complete
        // request.
        wrapper.config = params;
        client.dispatcher.dispatch(request);
    }
}
