/*
 * Shared string constants: labels compared against values passed between screens, fixed year and
 * set arrays, and the intent extra names DisplayActivity reads.
 */
package utils.mahmoudmabrok.thanawya3ama.util;

public interface Constants {
    String RYADAH = "رياضة";
    String ALOM = "علوم";
    String ADAPY = "أدبي";
    String ALMY = "علمى";
    String M = "معاهد";
    String SS = "سياحه";
    String S3 = "صناعي 3 سنوات";
    String S5 = "صناعي 5 سنوات";
    String T3 = "تجاري 3 سنوات";
    String T5 = "تجاري 5 سنوات";
    String Z3 = "زراعي 3 سنوات";
    String Z5 = "زراعي 5 سنوات";
    /**
     * DisplayActivity treats a year equal to this as a request for averaged results.
     */
    String ALL = "متوسط السنوات";

    String[] FaniYears = {"2017", "2018"};
    String[] FaniSets = {S3, S5, Z3, Z5, T3, T5, M};

    String YEAR_KEY = "year";
    String SET_KEY = "set";
    String SUB_SET_KEY = "subset";
    String SCORE_KEY = "score";
}
