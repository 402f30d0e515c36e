package cu.uci.android.apklis_license_validator;

public final class R {

  private R() {}

  public static final class drawable {
    public static int apklis_logo = 0x7f07009f;
    private drawable() {}
  }

  public static final class id {
    public static int amount_text = 0x7f080054;
    public static int close_button = 0x7f08009e;
    public static int open_app_button = 0x7f0801fa;
    public static int qr_image_view = 0x7f080229;
    public static int title_text = 0x7f0802db;
    private id() {}
  }

  public static final class layout {
    public static int dialog_qr_code = 0x7f0b003e;
    private layout() {}
  }

  public static final class string {
    public static int abrir_transfermovil = 0x7f11001f;
    public static int apklis_provider_not_available = 0x7f110024;
    public static int cerrar = 0x7f110044;
    public static int codigo_qr_de_pago = 0x7f11004c;
    public static int continuation_resumed_ignoring_dialog_close = 0x7f11004e;
    public static int continuation_resumed_ignoring_dialog_failure = 0x7f11004f;
    public static int continuation_resumed_ignoring_payment_completion = 0x7f110050;
    public static int continuation_resumed_ignoring_payment_failure = 0x7f110051;
    public static int continuation_resumed_ignoring_websocket = 0x7f110052;
    public static int cursor_is_null_provider_not_available = 0x7f110057;
    public static int cursor_returned_with_rows = 0x7f110058;
    public static int dialog_closed_by_user = 0x7f110072;
    public static int error_empty_license_uuid = 0x7f110079;
    public static int error_empty_package_id = 0x7f11007a;
    public static int error_failed_to_show_dialog = 0x7f11007b;
    public static int error_invalid_response_signature = 0x7f11007d;
    public static int error_payment_exception = 0x7f11007e;
    public static int error_payment_failed = 0x7f11007f;
    public static int error_payment_failed_with_code = 0x7f110080;
    public static int error_purchasing_license = 0x7f110081;
    public static int error_retrieving_account_data = 0x7f110082;
    public static int error_verification_exception = 0x7f110084;
    public static int error_verification_failed_with_code = 0x7f110085;
    public static int error_verifying_license = 0x7f110086;
    public static int error_websocket_connection_failed = 0x7f110087;
    public static int error_websocket_init_failed = 0x7f110088;
    public static int license_already_exists = 0x7f1100a7;
    public static int license_verified = 0x7f1100a8;
    public static int log_no_signature_header = 0x7f1100aa;
    public static int log_signature_verification_failed = 0x7f1100ab;
    public static int no_account_data_found = 0x7f110131;
    public static int no_response_from_purchase = 0x7f110133;
    public static int no_response_from_verification = 0x7f110134;
    public static int payment_completed = 0x7f110141;
    public static int payment_successful = 0x7f110143;
    public static int purchase_response = 0x7f11014d;
    public static int purchasing_license = 0x7f11014e;
    public static int querying_apklis_data = 0x7f110151;
    public static int retrieved_data = 0x7f11015b;
    public static int security_exception_missing_permission = 0x7f110161;
    public static int status_not_paid = 0x7f110168;
    public static int status_paid = 0x7f110169;
    public static int username_label = 0x7f110181;
    public static int verification_response = 0x7f110184;
    public static int verifying_license = 0x7f110185;
    public static int websocket_connected = 0x7f110188;
    public static int websocket_connected_showing_qr_dialog = 0x7f110189;
    public static int websocket_disconnected = 0x7f11018a;
    private string() {}
  }

  public static final class style {
    public static int Theme_ApklisLicenseValidatorLib = 0x7f1202c4;
    private style() {}
  }

  public static final class color {
    public static int black = 0x7f050022;
    public static int purple_200 = 0x7f0503cd;
    public static int purple_500 = 0x7f0503ce;
    public static int purple_700 = 0x7f0503cf;
    public static int teal_200 = 0x7f0503e1;
    public static int teal_700 = 0x7f0503e2;
    public static int white = 0x7f0503e9;
    private color() {}
  }
}
