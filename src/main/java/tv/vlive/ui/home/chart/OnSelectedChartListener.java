package tv.vlive.ui.home.chart;

/**
 * Events from the chart tab bar and the filter spinners.
 */
public interface OnSelectedChartListener {
    // Tab changed event
    void onChartTabSelected(ChartTab chartTab);

    // Spinner changed event
    void onCountrySelected(CountryType countryType);

    void onPeriodSelected(PeriodType periodType);
}
