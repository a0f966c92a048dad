package common;

/** The type of AppUtils.dateConfig, which the quick tiles read; it holds no settings yet. */
public final class DateConfig {
}
