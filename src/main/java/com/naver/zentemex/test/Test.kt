package com.naver.zentemex.test

/**
 * OFF means the user takes part in no experiment, separate from group A or B.
 */
enum class Test {
    /** 테스트에 참여하지 않는다. */
    OFF,

    /** A 집단에 속한다. */
    A,

    /** B 집단에 속한다. */
    B
}
