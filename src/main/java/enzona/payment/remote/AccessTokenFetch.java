/*
 * Builds an HTTP Basic credential from the client id and secret and exchanges it for an access
 * token, running as a one-argument Kotlin suspend lambda. invokeSuspend joins id and secret with a
 * colon and Base64-encodes the UTF-8 bytes by hand into a byte array. It then posts a
 * client-credentials form to the environment's /token path with that credential in the
 * Authorization header. The JSON reply's access_token and expires_in become an AccessToken. create
 * copies the four captured values onto a new instance and invoke runs that copy; any exception
 * leaves invokeSuspend unchanged.
 */
package enzona.payment.remote;

import config.Environment;

import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function1;

import model.AccessToken;

import kotlin.ResultKt;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import util.HttpUtils;

import java.util.Map;

public final class AccessTokenFetch extends SuspendLambda implements Function1<Object, Object> {

    public final String clientId;

    public final String clientSecret;

    public final ApiClientConfig clientConfig;

    public final Environment environment;

    public AccessTokenFetch(Environment environment, ApiClientConfig clientConfig, String clientId, String clientSecret, Continuation continuation) {

        super(1, continuation);
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.clientConfig = clientConfig;
        this.environment = environment;

    }


    @Override
    public Continuation create(Continuation continuation) {
        return new AccessTokenFetch(environment, clientConfig, clientId, clientSecret, continuation);
    }

    @Override
    public Object invoke(Object result) {
        // Each call works on a fresh copy, so no state is shared between runs; Unit is passed as
        // the prior result, which throwOnFailure accepts.
        return ((AccessTokenFetch) create((Continuation) result)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            // Rethrows if the resumed result carries a failure; on a first run it is Unit and
            // passes.
            ResultKt.throwOnFailure(result);

            kotlin.io.encoding.Base64 base64 = kotlin.io.encoding.Base64.Default;
            // For id "ab" and secret "c" this is the four bytes of "ab:c".
            byte[] bytes = new StringBuilder().append(clientId).append(":").append(clientSecret).toString().getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            int size = bytes.length;

            base64.getClass();
            kotlin.collections.AbstractList.Companion.checkBoundsIndexes$kotlin_stdlib(0, size, bytes.length);
            // encodeSize gives four output bytes per started group of three input bytes, so those
            // four input bytes need 8.
            int encodedSize = base64.encodeSize$kotlin_stdlib(size);
            byte[] encoded = new byte[encodedSize];

            kotlin.collections.AbstractList.Companion.checkBoundsIndexes$kotlin_stdlib(0, size, bytes.length);
            int neededSize = base64.encodeSize$kotlin_stdlib(size);

            // Both checks can only fail when the size calculation goes negative, because the array
            // was allocated with the same size the encoder needs.
            if (encodedSize < 0) {
                String offsetMessage = new StringBuilder().append("destination offset: ").append(0).append(", destination size: ").append(encodedSize).toString();
                throw new IndexOutOfBoundsException(offsetMessage);
            }
            if (neededSize < 0 || neededSize > encodedSize) {
                String capacityMessage = "The destination array does not have enough capacity, destination offset: 0, destination size: " + encodedSize + ", capacity needed: " + neededSize;
                throw new IndexOutOfBoundsException(capacityMessage);
            }

            // Picks the URL-safe or the standard alphabet as ISO-8859-1 bytes, so each 6-bit value
            // indexes exactly one character byte.
            byte[] alphabet = (base64.isUrlSafe$kotlin_stdlib() ? "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_" : "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").getBytes(kotlin.text.Charsets.ISO_8859_1);

            int sourceIndex = 0;
            int destIndex = 0;
            // 19 groups of four characters make one 76-character line
            int groupsPerLine = base64.isMimeScheme$kotlin_stdlib() ? 19 : Integer.MAX_VALUE;

            // Encodes whole three-byte groups; the outer loop only repeats when a MIME line limit
            // cut the inner loop short.
            while (sourceIndex + 2 < size) {
                int groups = (size - sourceIndex) / 3;
                int groupsInLine = Math.min(groups, groupsPerLine);

                for (int group = 0; group < groupsInLine; group++) {
                    int byte1 = bytes[sourceIndex] & 255;
                    int byte2 = bytes[sourceIndex + 1] & 255;
                    int byte3 = bytes[sourceIndex + 2] & 255;
                    sourceIndex += 3;
                    // Packs three bytes into 24 bits with the first byte highest; each 6-bit slice
                    // below then picks one alphabet character.
                    int bits = (byte2 << 8) | (byte1 << 16) | byte3;

                    encoded[destIndex] = alphabet[bits >>> 18];
                    encoded[destIndex + 1] = alphabet[(bits >>> 12) & 63];
                    encoded[destIndex + 2] = alphabet[(bits >>> 6) & 63];
                    encoded[destIndex + 3] = alphabet[bits & 63];
                    destIndex += 4;
                }
                // A line separator goes in only after a full line and only while input remains, so
                // the output never ends with one.
                if (groupsInLine == groupsPerLine && sourceIndex != size) {
                    byte[] lineSeparator = kotlin.io.encoding.Base64.Default.getMimeLineSeparatorSymbols$kotlin_stdlib();
                    encoded[destIndex] = lineSeparator[0];
                    encoded[destIndex + 1] = lineSeparator[1];
                    destIndex += 2;
                }
            }
            // Zero, one or two bytes can remain. One byte shifted left by 4 gives 12 bits, two
            // characters and two '=' (61) padding bytes. Two bytes shifted left by 2 give 18 bits,
            // three characters and one '='.
            int remaining = size - sourceIndex;
            if (remaining == 1) {
                int bits = (bytes[sourceIndex] & 255) << 4;

                encoded[destIndex] = alphabet[bits >>> 6];
                encoded[destIndex + 1] = alphabet[bits & 63];
                encoded[destIndex + 2] = 61;
                encoded[destIndex + 3] = 61;
                sourceIndex++;

            } else if (remaining == 2) {
                int byte1 = bytes[sourceIndex] & 255;
                int bits = ((bytes[sourceIndex + 1] & 255) << 2) | (byte1 << 10);

                encoded[destIndex] = alphabet[bits >>> 12];
                encoded[destIndex + 1] = alphabet[(bits >>> 6) & 63];
                encoded[destIndex + 2] = alphabet[bits & 63];
                encoded[destIndex + 3] = 61;
                sourceIndex += 2;
            }

            // Confirms every input byte was consumed before the buffer is turned into text.
            if (sourceIndex != size) {
                throw new IllegalStateException("Check failed.");
            }

            String credentials = new String(encoded, kotlin.text.Charsets.ISO_8859_1);

            String auth = "Basic " + credentials;

            OkHttpClient okHttpClient = this.clientConfig.httpClient;
            Map map = kotlin.collections.MapsKt.mapOf(new Pair("Authorization", auth));

            String url = this.environment.baseUrl.concat("/token");

            // The form asks for a client-credentials grant for the scope named in the body,
            // authenticated by the Basic header.
            okhttp3.ResponseBody body = HttpUtils.post(okHttpClient, url, "application/x-www-form-urlencoded", "grant_type=client_credentials&scope=enzona_business_payment", map).body();

            // A missing body is raised as a JSONException, so it surfaces the same way a malformed
            // reply does.
            if (body == null) {

                throw new JSONException("Token parsing error.");
            }

            String jsonBody = body.string();

            JSONObject json = new JSONObject(jsonBody);
            // getString and getInt throw JSONException when a key is missing or has the wrong
            // type.
            String accessToken = json.getString("access_token");
            int expiresIn = json.getInt("expires_in");
            return new AccessToken(accessToken, System.currentTimeMillis() + expiresIn);
        } catch (Throwable throwable) {
            // Rethrows the original exception unchanged, checked ones included, without wrapping
            // it.
            throw sneakyThrow(throwable);
        }
    }

    // Lets checked exceptions such as JSONException pass through undeclared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
