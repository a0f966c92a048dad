package common;

/** The type of AppUtils.dateConfig, which the quick tiles read into unused locals; it has no members. */
public final class DateConfig {
}
