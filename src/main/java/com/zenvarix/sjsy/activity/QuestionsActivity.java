package com.zenvarix.sjsy.activity;

/**
 * A title-only screen whose layout and 常见问题 title come from TitleActivity.
 */
public class QuestionsActivity extends TitleActivity {

    public QuestionsActivity() {
        super("常见问题");
    }
}
