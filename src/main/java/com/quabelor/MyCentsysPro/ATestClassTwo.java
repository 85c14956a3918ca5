/*
 * Holds one public method with an empty body that does nothing when called.
 */
package com.quabelor.MyCentsysPro;

public class ATestClassTwo {
    public void TestFuncTwo()
    {
    }
}
