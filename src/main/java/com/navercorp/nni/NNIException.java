package com.navercorp.nni;

/**
 * Checked exception that carries only a message.
 */
public class NNIException extends Exception {

    private static final long serialVersionUID = 6846310513119319550L;

    public NNIException(String mesg) {
        super(mesg);
    }

}
