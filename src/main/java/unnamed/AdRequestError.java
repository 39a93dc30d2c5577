package unnamed;

/** Why a request failed. */
public class AdRequestError {
}
