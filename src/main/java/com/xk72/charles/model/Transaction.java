package com.xk72.charles.model;

/**
 * The program's record of one HTTP transaction.
 */
public class Transaction {
}
