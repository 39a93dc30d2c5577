package unnamed;

/** Why a request failed, where the SDK gives more than an error code. */
public class AdRequestError {
}
