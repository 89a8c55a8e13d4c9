package v;

/**
 * The request being built, which b0 handlers add their values to.
 */
public class d0 {
}
