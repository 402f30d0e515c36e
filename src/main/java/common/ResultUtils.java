package common;

import app.payment.model.PaymentLink;
import app.payment.model.PaymentResponse;

import com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.response.LinkResponseDto;
import com.github.dalvemex.enzona.payment.embedded.data.datasource.remote.dto.response.PaymentResponseDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper of the Enzona payment calls: DTO to payment mapping.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    public static PaymentResponse toPaymentResult(PaymentResponseDto dto) {
        List<PaymentLink> links = new ArrayList<>();
        for (LinkResponseDto link : dto.getLinks()) {
            links.add(new PaymentLink(link.getRel(), link.getMethod(), link.getHref()));
        }
        String total = dto.getAmount() != null ? dto.getAmount().getTotal() : null;
        return new PaymentResponse(dto.getTransactionUuid(), dto.getMerchantOpId(), dto.getStatusCode(), dto.getStatusDenom(), total, links);
    }
}
