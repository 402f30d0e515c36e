/*
 * Creates a payment as a one-argument Kotlin suspend lambda. invokeSuspend makes two passes over
 * the cart: the first sums the totals into the amount block, and the second turns each item into
 * an ItemDto. It then zero-pads the merchant operation id to twelve characters and fills a
 * CreatePaymentDto with a fixed currency and fixed redirect addresses. That DTO is posted as JSON
 * with a Bearer token, and the parsed PaymentResponseDto goes through ResultUtils.toPaymentResult.
 */
package enzona.payment.remote;

import config.Environment;

import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function1;

import billing.PaymentItem;

import com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.request.AmountDto;
import com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.request.DetailsDto;
import com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.request.ItemDto;
import com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.request.create.CreatePaymentDto;
import com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.response.PaymentResponseDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import common.ResultUtils;

import kotlin.ResultKt;

import kotlin.Pair;
import kotlin.Unit;

import com.google.gson.Gson;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import util.HttpUtils;

/**
 * Creates a payment from cart items. The request body is built from the items, and merchantOpId is
 * passed separately.
 */
public final class CreatePaymentRequest extends SuspendLambda implements Function1<Object, Object> {

    /**
     * Raw list whose elements are cast to PaymentItem; any other element type fails with
     * ClassCastException in the first loop.
     */
    public final List items;

    /**
     * Sent in the request as text, left-padded with zeros to twelve characters.
     */
    public final long merchantOpId;

    public final String merchantUuid;

    public final PaymentApiConfig dataSource;

    public final Environment environment;

    public final String accessToken;

    public CreatePaymentRequest(long merchantOpId, Environment environment, PaymentApiConfig dataSource, String merchantUuid, String accessToken, List items, Continuation continuation) {
        super(1, continuation);
        this.items = items;
        this.merchantOpId = merchantOpId;
        this.merchantUuid = merchantUuid;
        this.dataSource = dataSource;
        this.environment = environment;
        this.accessToken = accessToken;
    }

    @Override
    public Continuation create(Continuation continuation) {
        // The constructor order differs from the field order. The merchant operation id comes first
        // and the item list last, so keep the arguments aligned.
        return new CreatePaymentRequest(merchantOpId, environment, dataSource, merchantUuid, accessToken, items, continuation);
    }

    @Override
    public Object invoke(Object result) {
        return ((CreatePaymentRequest) create((Continuation) result)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        Iterable cartItems = this.items;
        Iterator iterator = cartItems.iterator();
        // Both sums start at zero, so an empty cart yields amount "0.00", tax "0.00" and an empty
        // item list.
        double total = 0.0;
        double taxTotal = 0.0;


        while (iterator.hasNext()) {
            PaymentItem item = (PaymentItem) iterator.next();
            // total uses price times quantity, while taxTotal adds each item's tax once, regardless
            // of quantity.
            total = total + (item.price * item.quantity);
            taxTotal += item.tax;
        }

        // Amounts are sent with two decimals, so 1.5 becomes "1.50" and 1.25 stays "1.25".
        String tax = String.format(java.util.Locale.US, "%.2f", taxTotal);

        // The arithmetic runs on doubles before the sum is given two decimals. For example, tax 1.5
        // and total 20.0 give "21.50".
        AmountDto amountDto = new AmountDto(new DetailsDto("0.00", "0.00", tax, "0.00"), String.format(java.util.Locale.US, "%.2f", taxTotal + 0.0 + 0.0 - 0.0 + total));

        // Presizes the list to the cart's size when it is a Collection, otherwise to 10.
        Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cartItems, 10));

        Iterator itemIterator = cartItems.iterator();

        while (itemIterator.hasNext()) {
            PaymentItem cartItem = (PaymentItem) itemIterator.next();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cartItem, "<this>");
            // Price and tax get the same two decimals, so 3.5 becomes "3.50".
            arrayList.add(new ItemDto(cartItem.description, cartItem.name, String.format(java.util.Locale.US, "%.2f", cartItem.price), cartItem.quantity, String.format(java.util.Locale.US, "%.2f", cartItem.tax)));
        }

        // For id 12345 the loop below adds seven zeros, giving "000000012345"; an id of twelve or
        // more characters is kept whole.
        String digits = String.valueOf(this.merchantOpId);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(digits, "<this>");

        // Left-pad with zeros to 12 characters
        CharSequence subSequence;
        // A subsequence over the full length keeps the string unchanged.
        if (12 <= digits.length()) {
            subSequence = digits.subSequence(0, digits.length());
        } else {
            StringBuilder sb = new StringBuilder(12);
            int padding = 12 - digits.length();
            // Appends one zero per missing character, counting i from 1 up to padding.
            if (1 <= padding) {
                int i = 1;
                while (true) {
                    sb.append('0');
                    if (i == padding) {
                        break;
                    }
                    i++;
                }
            }
            sb.append((CharSequence) digits);
            subSequence = sb;
        }


        // Fields given as empty strings are sent empty; the currency is fixed to "CUP" and the
        // return and cancel addresses are constants.
        CreatePaymentDto paymentDto = new CreatePaymentDto(amountDto, "", "https://www.enzona.net/payment/cancel", "CUP", "", "", (ArrayList) arrayList, subSequence.toString(), this.merchantUuid, "https://www.enzona.net/payment/return", "");
        PaymentApiConfig dataSource = this.dataSource;
        OkHttpClient okHttpClient = dataSource.httpClient;
        String baseUrl = this.environment.baseUrl;

        String url = baseUrl.concat("/payment/v1.0.0/payments");

        Gson gson = dataSource.gson;
        // The same Gson instance serializes this request and later parses the reply.
        String jsonBody = gson.toJson(paymentDto);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonBody, "toJson(...)");

        String auth = "Bearer ".concat(this.accessToken);
        Map map = kotlin.collections.MapsKt.mapOf(new Pair("Authorization", auth));

        okhttp3.ResponseBody body = HttpUtils.post(okHttpClient, url, "application/json", jsonBody, map).body();

        // A missing body becomes null, Gson maps that to a null DTO, and the check after parsing
        // throws NullPointerException.
        String jsonString = body != null ? kotlin.io.TextStreamsKt.readText(body.charStream()) : null;

        PaymentResponseDto response = gson.fromJson(jsonString, PaymentResponseDto.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(response, "fromJson(...)");

        return ResultUtils.toPaymentResult(response);
    }
}
