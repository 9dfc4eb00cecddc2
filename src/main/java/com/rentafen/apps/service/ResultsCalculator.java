/*
 * Computes a score as ((percentage*100)/target)*weight, either interactively from console input in
 * main or directly through CalculatePoint.
 */
package com.rentafen.apps.service;

import java.util.Scanner;

public class ResultsCalculator {
	public static void main(String[] args) {
		char response='Y';
		double target=1.00,percentage=0.00,weight=3;
		Scanner src= new Scanner (System.in);
		while (response=='Y'){
			System.out.println("Enter the target");
			target= src.nextDouble();
			// Clearing the answer ends the outer loop unless a non-positive target leads the user
			// to answer Y; an answer of N skips the calculation below.
			response = ' ';
			if (target <= 0) {	
				while ((response != 'Y') && (response != 'N')) {
				System.out.println("you enter a target value lest than 0, \nDo you want to try again ? Y/N");
				String s=src.next();
				s=s.toUpperCase();
				response = s.charAt(0);
				}
			}	
		}
		if (response!='N'){
			System.out.println("Enter the percentage");
			percentage= src.nextDouble();
			System.out.println("Enter the weight");
			weight= src.nextDouble();
			double point=((percentage*100)/target)*weight;
			System.out.println("Point : "+ point);
		}
		System.out.println("bye...");
	}
	
	
	public double CalculatePoint(double target, double percentage, double weight){
		double points=0.00;
		// A zero target returns 0 instead of dividing; target 50, percentage 0.8, weight 3 gives
		// (80/50)*3 = 4.8.
		if (target!=0){
			points=((percentage*100)/target)*weight ;
		}
		return points;
	}
	
	
	
}
